package com.mivorio.dev847738.app1022490;

import android.content.ActivityNotFoundException;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Gives link movement methods that show a message, rather than fail, where no app opens a link.
 */
public final class MovementMethodProvider
{
	private static final MovementMethodProvider instance = new MovementMethodProvider();

	private MovementMethodProvider()
	{
	}

	public static MovementMethodProvider getInstance()
	{
		return instance;
	}

	/**
	 * @param failedMessage a format string that gets the link's URL
	 */
	public static MovementMethod createLinkMovementMethod(final String failedMessage)
	{
		return new LinkMovementMethod()
		{
			@Override
			public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
			{
				try
				{
					return super.onTouchEvent(widget, buffer, event);
				}
				catch (ActivityNotFoundException e)
				{
					// The same position lookup that LinkMovementMethod makes, to name the link.
					int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
					int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
					Layout layout = widget.getLayout();
					int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
					URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
					String url = links.length > 0 ? links[0].getURL() : "";
					Toast.makeText(widget.getContext(), String.format(failedMessage, url), Toast.LENGTH_SHORT).show();
					return true;
				}
			}
		};
	}
}
