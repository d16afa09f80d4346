/*
 * Looks up the package's launch intent, builds that activity through Robolectric's full
 * create-start-resume setup, then searches its window depth-first for the first AdapterView and
 * prints each of its items numbered from 1.
 */
package com.mivorio.dev847738.app1022490;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: README's start command runs it. It starts the app as the launcher does, in
 * Robolectric, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class name comes from the launch intent's component, so asSubclass throws
		// ClassCastException if it names anything that is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

		System.out.println("Started " + launcher.getSimpleName() + ": " + home.getTitle());
		AdapterView<?> list = findList(home.getWindow().getDecorView());
		for (int i = 0; list != null && i < list.getCount(); i++)
		{
			System.out.println("  " + (i + 1) + ". " + list.getItemAtPosition(i));
		}
	}

	/**
	 * Depth-first in child index order; returns the view itself if it is an AdapterView, else the
	 * first one below it, or null, in which case start prints only the title line.
	 */
	private static AdapterView<?> findList(View view)
	{
		if (view instanceof AdapterView)
		{
			return (AdapterView<?>) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			AdapterView<?> list = findList(((ViewGroup) view).getChildAt(i));
			if (list != null)
			{
				return list;
			}
		}
		return null;
	}
}
