package com.mivorio.dev847738.app1022490;

import android.content.Context;
import android.support.v7.preference.PreferenceManager;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt here: screen views and events are
 * written to the log, while the enable_analytics_fa setting allows it.
 */
public final class Analytics
{
	private static final String TAG = "Analytics";

	private Analytics()
	{
	}

	private static boolean isEnabled(Context context)
	{
		return context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_analytics_fa", true);
	}

	public static void trackScreen(Context context, String screenName)
	{
		if (isEnabled(context))
		{
			Log.i(TAG, "screen_view: " + screenName);
		}
	}

	public static void logEvent(String category, String action, String label)
	{
		if (isEnabled(MivorioApplication.getInstance()))
		{
			Log.i(TAG, "event: " + category + " / " + action + " / " + label);
		}
	}
}
