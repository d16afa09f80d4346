package com.mivorio.dev847738.app1022490;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Gives link movement methods that show a message where no app opens a link.
 */
public final class MovementMethodProvider
{
	private MovementMethodProvider()
	{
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
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					// The link under the touch, found as LinkMovementMethod finds it; its own click
					// only logs where no app opens the link.
					int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
					int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
					Layout layout = widget.getLayout();
					int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
					URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
					if (links.length > 0)
					{
						String url = links[0].getURL();
						try
						{
							widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						}
						catch (ActivityNotFoundException e)
						{
							Toast.makeText(widget.getContext(), String.format(failedMessage, url), Toast.LENGTH_SHORT).show();
						}
						return true;
					}
				}
				return super.onTouchEvent(widget, buffer, event);
			}
		};
	}
}
