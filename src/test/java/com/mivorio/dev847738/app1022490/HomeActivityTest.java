/*
 * Robolectric tests of the home screen: its list shows the five sections in order, a tap on item i
 * starts the class named at i in activity_000_classes, and the options menu opens the about-app
 * and settings screens.
 */
package com.mivorio.dev847738.app1022490;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
	@Test
	public void listsEverySectionAndATapStartsIt()
	{
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		ListView list = home.findViewById(R.id.list);

		// The list order must match the order of activity_000_classes, since both are read by the
		// same index.
		String[] expected = {"About Us", "Contact", "Facebook", "Website", "Photos"};
		assertEquals(expected.length, list.getCount());
		for (int i = 0; i < expected.length; i++)
		{
			assertEquals(expected[i], list.getItemAtPosition(i).toString());
		}

		for (int i = 0; i < expected.length; i++)
		{
			shadowOf(list).performItemClick(i);
			Intent started = shadowOf(home).getNextStartedActivity();
			// The started class name is the package name, a dot, and entry i of the array, so each
			// array entry is a class name relative to the package.
			assertEquals(home.getPackageName() + "." + home.getResources().getStringArray(R.array.activity_000_classes)[i], started.getComponent().getClassName());
		}
	}

	@Test
	public void theOptionsMenuOpensAboutThisAppAndSettings()
	{
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

		shadowOf(home).clickMenuItem(R.id.about_app);
		assertEquals(MivorioAboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		shadowOf(home).clickMenuItem(R.id.settings);
		assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
