package com.mivorio.dev847738.app1022490;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * What this device offers for setting the wallpaper.
 */
public final class WallpaperSupport
{
	private WallpaperSupport()
	{
	}

	/**
	 * Whether the app may not write the wallpaper directly on this device.
	 */
	public static boolean isUnsupported()
	{
		return MivorioApplication.getInstance().checkCallingOrSelfPermission(Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Whether the device has a screen that asks the user for a wallpaper.
	 */
	public static boolean hasRequestPrompt()
	{
		return new Intent(Intent.ACTION_SET_WALLPAPER).resolveActivity(MivorioApplication.getInstance().getPackageManager()) != null;
	}

	/**
	 * Opens the device's screen that asks the user for a wallpaper.
	 */
	public static void requestPrompt(Activity activity)
	{
		activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), activity.getString(R.string.set_as_chooser_title)));
	}
}
