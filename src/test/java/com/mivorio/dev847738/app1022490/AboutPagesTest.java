/*
 * Robolectric tests of an About page, the about-app screen and the settings screen. They read the
 * views, texts and visibility each screen builds, the intents started by its buttons and links,
 * and the toasts shown where nothing opens a link. EditedAbout reruns the About page with two of
 * its strings changed.
 */
package com.mivorio.dev847738.app1022490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest
{
	/** The About page built with no name and a website link to a screen that the app lacks. */
	public static class EditedAbout extends About73158
	{
		/**
		 * Built once and reused, so every call in one activity sees the same edited strings.
		 */
		private Resources resources;

		@Override
		public Resources getResources()
		{
			if (resources == null)
			{
				// Every string except these two still comes from the real resources.
				resources = new EditedStrings().set(R.string.About73158_name, "").set(R.string.About73158_website, "mivorio://Nowhere/index.html").over(super.getResources());
			}
			return resources;
		}
	}

	@Test
	public void aboutPageShowsItsTextsAndTheButtonsWhoseLinksAreSet()
	{
		About73158 about = Robolectric.setupActivity(About73158.class);

		assertEquals("About Us", about.getSupportActionBar().getTitle().toString());
		assertText(about, R.id.name, "Jordan Example");
		assertText(about, R.id.title, "Founder");
		assertText(about, R.id.description, "We make small, friendly apps for local businesses.");
		// Only the buttons whose link strings are set are visible, which is why the last two are
		// gone.
		assertEquals(View.VISIBLE, about.findViewById(R.id.buttonLayout).getVisibility());
		assertEquals(View.VISIBLE, about.findViewById(R.id.aboutUsFacebook).getVisibility());
		assertEquals(View.VISIBLE, about.findViewById(R.id.aboutUsTwitter).getVisibility());
		assertEquals(View.VISIBLE, about.findViewById(R.id.aboutUsWebsite).getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.aboutUsLinkedIn).getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.aboutUsGooglePlus).getVisibility());
	}

	@Test
	public void aboutPageLinksOpenInAnotherAppOrInTheAppItself()
	{
		About73158 about = Robolectric.setupActivity(About73158.class);

		about.findViewById(R.id.aboutUsFacebook).performClick();
		Intent started = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// An outside link goes out as a plain view intent carrying the URL unchanged.
		assertEquals("https://www.facebook.com/samplestudio", started.getDataString());

		about.findViewById(R.id.aboutUsWebsite).performClick();
		started = shadowOf(about).getNextStartedActivity();
		// A mivorio link names a screen of the app, so the intent targets that class directly.
		assertEquals(Website772111.class.getName(), started.getComponent().getClassName());
		// The link's path becomes the navigation page; a bare "/" or empty path would add no
		// extra.
		assertEquals("/index.html", started.getStringExtra(IntentUtils.EXTRA_NAVIGATION_PAGE));
	}

	@Test
	public void aboutPageToastsWhereNothingOpensALink()
	{
		// From here Robolectric throws ActivityNotFoundException for intents that no declared
		// activity resolves, so the toast paths are reached.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		About73158 about = Robolectric.setupActivity(About73158.class);
		about.findViewById(R.id.aboutUsTwitter).performClick();
		assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());

		EditedAbout edited = Robolectric.setupActivity(EditedAbout.class);
		edited.findViewById(R.id.aboutUsWebsite).performClick();
		// The missing screen's message carries the link's URL through the format string.
		assertEquals("Failed to open mivorio://Nowhere/index.html", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyStringLeavesItsViewAsTheLayoutHasIt()
	{
		EditedAbout about = Robolectric.setupActivity(EditedAbout.class);
		// With the name emptied, its view is gone, while the untouched title still shows.
		assertEquals(View.GONE, about.findViewById(R.id.name).getVisibility());
		assertEquals(View.VISIBLE, about.findViewById(R.id.title).getVisibility());
	}

	@Test
	public void aboutThisAppShowsTheAppsDetailsAndUpClosesIt()
	{
		MivorioAboutActivity aboutApp = Robolectric.setupActivity(MivorioAboutActivity.class);

		assertEquals("About Sample Studio", aboutApp.getSupportActionBar().getTitle().toString());
		// The Up flag is set on the action bar, which the home-menu click below relies on.
		assertTrue((aboutApp.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertText(aboutApp, R.id.app_version, "Version 1.0");
		assertText(aboutApp, R.id.app_developer, "Developed by Sample Studio");
		assertText(aboutApp, R.id.build_version, "Build 5.3.23/2.0");
		assertText(aboutApp, R.id.copyright, "Copyright © 2021");
		// Visible because enable_analytics_fa defaults to true when nothing has been stored.
		assertEquals(View.VISIBLE, aboutApp.findViewById(R.id.analytics_notice).getVisibility());
		assertEquals(View.GONE, aboutApp.findViewById(R.id.about_mivorio).getVisibility());

		shadowOf(aboutApp).clickMenuItem(android.R.id.home);
		assertTrue(aboutApp.isFinishing());
	}

	@Test
	public void theAnalyticsNoticeFollowsTheSetting()
	{
		// commit() writes at once, so the value is stored before the screen reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("enable_analytics_fa", false).commit();
		MivorioAboutActivity aboutApp = Robolectric.setupActivity(MivorioAboutActivity.class);
		assertEquals(View.GONE, aboutApp.findViewById(R.id.analytics_notice).getVisibility());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aCustomTextLinkThatNoAppOpensShowsItsUrl()
	{
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MivorioAboutActivity aboutApp = Robolectric.setupActivity(MivorioAboutActivity.class);
		TextView customText = aboutApp.findViewById(R.id.custom_text);

		// A point on the link "our website", found as the movement method finds links.
		int offset = customText.getText().toString().indexOf("our website") + 2;
		// Two characters in, the point lies inside the link's text rather than on its boundary.
		Layout layout = customText.getLayout();
		int line = layout.getLineForOffset(offset);
		int x = 0;
		// Steps right one pixel at a time until the layout maps x to that character.
		while (layout.getOffsetForHorizontal(line, x) < offset)
		{
			x++;
		}
		// The movement method subtracts the total left padding, so it is added back here.
		x += customText.getTotalPaddingLeft();
		// One pixel below the line's top keeps y inside that line.
		int y = customText.getTotalPaddingTop() + layout.getLineTop(line) + 1;
		long now = SystemClock.uptimeMillis();
		customText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The movement method acts only on the up event; the down event completes the gesture.
		customText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		// Runs any work still queued on the main looper before the toast is read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Failed to open https://sample-studio.example", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsShowTheAnalyticsChoiceWithAWrappingTitle()
	{
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
		CustomCheckboxPreference preference = (CustomCheckboxPreference) fragment.findPreference("enable_analytics_fa");
		// Checked before any change, since the setting defaults to true.
		assertTrue(preference.isChecked());

		RecyclerView list = fragment.getListView();
		// The analytics choice is the first row of the preference list.
		View row = list.getChildAt(0);
		TextView title = row.findViewById(android.R.id.title);
		// More than one line allowed means a long title wraps instead of being cut.
		assertTrue(title.getMaxLines() > 1);

		row.performClick();
		// Clicking the row unchecks the box and stores false under the same key.
		assertEquals(false, PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("enable_analytics_fa", true));
	}

	private static void assertText(android.app.Activity activity, int id, String expected)
	{
		// Checks that the view shows and that it holds exactly the expected text.
		TextView view = activity.findViewById(id);
		assertEquals(View.VISIBLE, view.getVisibility());
		assertEquals(expected, view.getText().toString());
	}
}
