package com.mivorio.dev847738.app1022490;

import android.content.Context;

/**
 * Stand-in for the ad service's configuration, which is not rebuilt here: every screen has the
 * first slot.
 */
public final class AdConfig
{
	private AdConfig()
	{
	}

	public static int getThemeIndex(Context context)
	{
		return 0;
	}
}
