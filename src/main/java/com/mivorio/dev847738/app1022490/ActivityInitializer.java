package com.mivorio.dev847738.app1022490;

import android.app.Activity;
import android.support.v7.preference.PreferenceManager;

/**
 * Prepares what a screen reads before it shows: the settings' default values.
 */
public final class ActivityInitializer
{
	private ActivityInitializer()
	{
	}

	public static void initialize(Activity activity)
	{
		PreferenceManager.setDefaultValues(activity, R.xml.preferences, false);
	}
}
