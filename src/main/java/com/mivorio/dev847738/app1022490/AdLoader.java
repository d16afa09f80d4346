package com.mivorio.dev847738.app1022490;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service, which is not rebuilt here: it serves no ads, so every ad slot
 * stays empty.
 */
public final class AdLoader
{
	private AdLoader()
	{
	}

	public static void load(Activity activity, LinearLayout adLayout)
	{
		if (adLayout != null)
		{
			adLayout.removeAllViews();
		}
	}

	public static void load(Activity activity, LinearLayout adLayout, AdSettings.Placement placement)
	{
		load(activity, adLayout);
	}

	public static void load(Activity activity, LinearLayout adLayout, AdSettings.Size size)
	{
		load(activity, adLayout);
	}
}
