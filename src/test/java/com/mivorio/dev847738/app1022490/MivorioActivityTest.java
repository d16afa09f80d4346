/*
 * Robolectric tests of behaviour shared by the section screens. A section named by the home list
 * shows Up, which returns to the home list. A screen the list does not name shows no Up. A screen
 * view is logged under the Analytics tag unless the analytics setting is off.
 */
package com.mivorio.dev847738.app1022490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MivorioActivityTest
{
	@Test
	public void upOnASectionReturnsToTheHomeList()
	{
		Contact_1628719324_b1e8e8fc81 contact = Robolectric.setupActivity(Contact_1628719324_b1e8e8fc81.class);
		// The display options must include the home-as-up flag, so the Up arrow shows.
		assertTrue((contact.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

		shadowOf(contact).clickMenuItem(android.R.id.home);

		Intent started = shadowOf(contact).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
		// Up clears the activities above an existing home screen and finishes the section, rather
		// than stacking a new home on top.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(contact.isFinishing());
	}

	@Test
	public void aScreenThatTheHomeListDoesNotNameHasNoUp()
	{
		Photogallery_1579226617_3488450ce0_Content viewer = Robolectric.setupActivity(Photogallery_1579226617_3488450ce0_Content.class);
		// The photo viewer is not a home-list entry, so its home-as-up bit must be zero.
		assertEquals(0, viewer.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
	}

	@Test
	public void theScreenViewIsTrackedOnlyWhileTheSettingAllows()
	{
		Robolectric.setupActivity(About73158.class);
		// The logged message joins the event name, a screen name and the section's title with ":
		// ".
		assertEquals("screen_view: About: About Us", ShadowLog.getLogsForTag("Analytics").get(0).msg);

		ShadowLog.clear();
		// commit writes the preference before returning, so the next activity already reads
		// enable_analytics_fa as false.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("enable_analytics_fa", false).commit();
		Robolectric.setupActivity(About73158.class);
		assertTrue(ShadowLog.getLogsForTag("Analytics").isEmpty());
	}
}
