package com.mivorio.dev847738.app1022490;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The photo viewer's pager.
 */
public class PhotoViewPager extends ViewPager
{
	/**
	 * A callback for the pager's next scroll; the viewer clears it once a page is selected.
	 */
	Runnable scrollCallback;

	public PhotoViewPager(Context context)
	{
		super(context);
	}

	public PhotoViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
