package com.mivorio.dev847738.app1022490;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Starts the app's screens and tells the app's version.
 */
public final class ActivityLauncher
{
	private ActivityLauncher()
	{
	}

	public static void launch(Activity activity, Intent intent)
	{
		activity.startActivity(intent);
	}

	/**
	 * The version name from the package, or "" where the package manager does not know it.
	 */
	public static String getVersionName(Context context)
	{
		try
		{
			String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return versionName != null ? versionName : "";
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return "";
		}
	}
}
