/*
 * Robolectric tests for the two web-page activities listed in PAGES, checked through the WebView's
 * shadow: the URL each loads at start, state restored after recreation, how the WebViewClient
 * sends dial, sms, mail, map, store, video and app-scheme links to other activities or a toast,
 * error handling with a retry dialog, the refresh item's progress view, Back handling, downloads
 * and geolocation prompts. Most tests loop over PAGES so both activities are held to the same
 * behaviour. The helpers at the bottom set up a page, find its WebView and check the next started
 * intent.
 */
package com.mivorio.dev847738.app1022490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest
{
	/**
	 * Every looping test runs each class listed here, so a page added to this array must pass the
	 * link, error, refresh and Back checks too.
	 */
	private static final Class<?>[] PAGES = {Facebook_1628720177_e511005bb2.class, Website772111.class};

	@Test
	public void facebookPageLoadsItsAddress()
	{
		Activity page = Robolectric.setupActivity(Facebook_1628720177_e511005bb2.class);
		assertEquals("https://www.facebook.com/samplestudio", shadowOf(webView(page)).getLastLoadedUrl());
	}

	@Test
	public void websitePageLoadsItsAssetPageOrTheOneThatItIsSentTo()
	{
		Activity page = Robolectric.setupActivity(Website772111.class);
		assertEquals("file:///android_asset/Website772111/index.html", shadowOf(webView(page)).getLastLoadedUrl());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Website772111.class).putExtra(IntentUtils.EXTRA_NAVIGATION_PAGE, "/services.html");
		page = Robolectric.buildActivity(Website772111.class, intent).setup().get();
		assertEquals("file:///android_asset/Website772111/services.html", shadowOf(webView(page)).getLastLoadedUrl());
	}

	@Test
	public void aRecreatedPageRestoresItsSavedState()
	{
		ActivityController<Website772111> controller = Robolectric.buildActivity(Website772111.class).setup();
		// Adds a history entry so the saved state holds services.html rather than the start page;
		// the recreated activity must then load that URL instead of index.html.
		shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/Website772111/services.html");
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);

		WebView restored = webView(Robolectric.buildActivity(Website772111.class).setup(saved).get());
		assertEquals("file:///android_asset/Website772111/services.html", shadowOf(restored).getLastLoadedUrl());
	}

	@Test
	public void linksGoToTheMatchingAppsOrStayInTheWebView()
	{
		for (Class<?> pageClass : PAGES)
		{
			Activity page = setup(pageClass);
			WebView webView = webView(page);
			WebViewClient client = shadowOf(webView).getWebViewClient();

			// A true return means the client handled the link itself. assertStarted then takes the
			// intent it started off the queue, so each later check sees only its own link's
			// intent. tel maps to ACTION_DIAL and smsto to ACTION_SENDTO, while the other schemes
			// map to ACTION_VIEW.
			assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+15550100"));
			assertStarted(page, Intent.ACTION_DIAL, "tel:+15550100");
			assertTrue(client.shouldOverrideUrlLoading(webView, "sms:+15550100"));
			assertStarted(page, Intent.ACTION_VIEW, "sms:+15550100");
			assertTrue(client.shouldOverrideUrlLoading(webView, "smsto:+15550100"));
			assertStarted(page, Intent.ACTION_SENDTO, "smsto:+15550100");
			assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:hello@sample-studio.example"));
			assertStarted(page, Intent.ACTION_VIEW, "mailto:hello@sample-studio.example");
			assertTrue(client.shouldOverrideUrlLoading(webView, "geo:40.7128,-74.0060"));
			assertStarted(page, Intent.ACTION_VIEW, "geo:40.7128,-74.0060");
			assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=example"));
			assertStarted(page, Intent.ACTION_VIEW, "market://details?id=example");
			assertTrue(client.shouldOverrideUrlLoading(webView, "vnd.youtube:abc"));
			assertStarted(page, Intent.ACTION_VIEW, "vnd.youtube:abc");

			// A plain https link returns false, so the WebView loads it itself and no intent is
			// started.
			assertFalse(client.shouldOverrideUrlLoading(webView, "https://sample-studio.example/"));
			assertNull(shadowOf(page).getNextStartedActivity());
		}
	}

	@Test
	public void appLinksOpenTheAppsScreenOrToastWhereItHasNone()
	{
		for (Class<?> pageClass : PAGES)
		{
			Activity page = setup(pageClass);
			WebView webView = webView(page);
			WebViewClient client = shadowOf(webView).getWebViewClient();

			// The host names the activity class, and the path becomes EXTRA_NAVIGATION_PAGE, here
			// "/index.html".
			assertTrue(client.shouldOverrideUrlLoading(webView, "mivorio://Facebook_1628720177_e511005bb2/index.html"));
			Intent started = shadowOf(page).getNextStartedActivity();
			assertEquals(Facebook_1628720177_e511005bb2.class.getName(), started.getComponent().getClassName());
			assertEquals("/index.html", started.getStringExtra(IntentUtils.EXTRA_NAVIGATION_PAGE));

			// A host with no matching activity still returns true but starts nothing and shows a
			// toast quoting the full URL.
			assertTrue(client.shouldOverrideUrlLoading(webView, "mivorio://Nowhere/index.html"));
			assertNull(shadowOf(page).getNextStartedActivity());
			assertEquals("Failed to open mivorio://Nowhere/index.html", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void linksToastWhereNoAppAnswers()
	{
		// With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
		// no activity resolves, so each link here must fall back to its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (Class<?> pageClass : PAGES)
		{
			Activity page = setup(pageClass);
			WebView webView = webView(page);
			WebViewClient client = shadowOf(webView).getWebViewClient();

			assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+15550100"));
			assertEquals("No app found to dial this number", ShadowToast.getTextOfLatestToast());
			// The return value is not asserted here; only the toast text is checked.
			client.shouldOverrideUrlLoading(webView, "geo:40.7128,-74.0060");
			assertEquals("No app found to show this location", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void aFailedLoadBlanksThePageAndRetryLoadsItAgain()
	{
		for (Class<?> pageClass : PAGES)
		{
			Activity page = setup(pageClass);
			WebView webView = webView(page);
			WebViewClient client = shadowOf(webView).getWebViewClient();
			String url = "https://sample-studio.example/news";

			client.onPageStarted(webView, url, null);
			// This error is for an image, not the URL passed to onPageStarted, so no dialog
			// appears. Only an error for the page's own URL blanks the WebView and shows the retry
			// dialog.
			client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://sample-studio.example/logo.png");
			assertNull(ShadowDialog.getLatestDialog());

			client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
			assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());

			// The main looper is idled so any work posted by the click runs before the reload is
			// checked. ShadowDialog.reset clears the latest dialog, so the next page class starts
			// with none.
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(url, shadowOf(webView).getLastLoadedUrl());
			ShadowDialog.reset();
		}
	}

	@Test
	public void refreshShowsProgressWhileLoadingAndReloadsTheLastPage()
	{
		for (Class<?> pageClass : PAGES)
		{
			Activity page = setup(pageClass);
			WebView webView = webView(page);
			WebViewClient client = shadowOf(webView).getWebViewClient();
			MenuItem refresh = ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().findItem(R.id.refresh);

			// The refresh item carries an action view while a page is loading, and that view is
			// cleared once the page finishes.
			client.onPageStarted(webView, "https://sample-studio.example/news", null);
			assertNotNull(MenuItemCompat.getActionView(refresh));
			client.onPageFinished(webView, "https://sample-studio.example/news");
			assertNull(MenuItemCompat.getActionView(refresh));

			// Loading about:blank directly shows that refresh reloads the last URL started through
			// the client, not the WebView's current URL.
			webView.loadUrl("about:blank");
			shadowOf(page).clickMenuItem(R.id.refresh);
			assertEquals("https://sample-studio.example/news", shadowOf(webView).getLastLoadedUrl());
		}
	}

	@Test
	public void backWalksTheHistoryDownloadsGoToAnotherAppAndLocationIsRefused()
	{
		for (Class<?> pageClass : PAGES)
		{
			Activity page = setup(pageClass);
			WebView webView = webView(page);

			// With history available, Back calls goBack once and the activity keeps running.
			shadowOf(webView).setCanGoBack(true);
			page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals(1, shadowOf(webView).getGoBackInvocations());
			assertFalse(page.isFinishing());

			// A download starts an ACTION_VIEW intent whose type is the download's MIME type.
			shadowOf(webView).getDownloadListener().onDownloadStart("https://sample-studio.example/menu.pdf", "agent", "", "application/pdf", 100);
			Intent started = shadowOf(page).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals("application/pdf", started.getType());

			// Starts as true, so the assertion below only passes if the callback was invoked with
			// allow set to false.
			final boolean[] allowed = {true};
			shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://sample-studio.example", new GeolocationPermissions.Callback()
			{
				@Override
				public void invoke(String origin, boolean allow, boolean retain)
				{
					allowed[0] = allow;
				}
			});
			assertFalse(allowed[0]);

			// After its renderer dies the page has no WebView, and Back goes on to leave the page.
			shadowOf(webView).getWebViewClient().onRenderProcessGone(webView, null);
			assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			// The count stays at 1, so after the renderer is gone Back is handled without calling
			// goBack.
			assertEquals(1, shadowOf(webView).getGoBackInvocations());
		}
	}

	/**
	 * Idling the main looper after setup runs any work posted during creation before a test
	 * inspects the page.
	 */
	private static Activity setup(Class<?> pageClass)
	{
		Activity page = Robolectric.setupActivity(pageClass.asSubclass(Activity.class));
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}

	private static WebView webView(Activity page)
	{
		return page.findViewById(R.id.webView1);
	}

	private static void assertStarted(Activity page, String action, String uri)
	{
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(action, started.getAction());
		// Rebuilds scheme plus scheme-specific part, so "tel:+15550100" compares as exactly that
		// string. A missing intent or missing data fails with NullPointerException rather than an
		// assertion message.
		assertEquals(uri, started.getData().getScheme() + ":" + started.getData().getSchemeSpecificPart());
	}
}
