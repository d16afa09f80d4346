/*
 * Shows a web page in a WebView inside the app's toolbar activity. The page comes from a bundled
 * asset named by an intent extra, from saved WebView state, or from a URL string resource.
 * WebViewClientImpl tracks the current and last-handled URLs. It sends tel, sms, mailto, geo,
 * market, vnd.youtube and UriUtils-internal URIs to other apps, and on a failed load it shows a
 * blank page with a retry dialog. WebChromeClientImpl answers geolocation prompts, keeping the
 * WebView callback in pendingGeoCallback and pendingGeoOrigin until onRequestPermissionsResult or
 * a dialog button settles it. Lifecycle methods pause and resume the WebView and cookie syncing,
 * and the refresh item shows a progress view while pageLoading is true.
 */
package com.mivorio.dev847738.app1022490;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

public class Facebook_1628720177_e511005bb2 extends MivorioActivity {
	/**
	 * Both location permissions are requested together under request code 1, which
	 * onRequestPermissionsResult uses to recognise a geolocation answer.
	 */
	private static final String[] locationPermissions = {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION
	};
	
	/**
	 * Shared by all instances of this activity and only consulted by isParentReachable.
	 */
	private static final ParentChecker parentChecker = new ParentChecker();
	
	WebView webView;
	/**
	 * Null until the options menu is inflated, so every use of it checks for null first.
	 */
	MenuItem refreshItem;
	
	/**
	 * URL of the latest page start other than about:blank, used by refresh, by the retry dialog
	 * and to decide whether a load error belongs to the main page.
	 */
	private String currentUrl;
	/**
	 * True between onResume and onPause; the connection error dialog is only shown while it holds.
	 */
	private boolean resumed;
	/**
	 * -1 means the theme has not been read yet, and onCreate then fills it from AdConfig.
	 */
	int themeIndex = -1;

	private int lastRequestCode = -1;
	/**
	 * Decides in handleUrl whether sms links are built into intents (false) and whether ordinary
	 * web links stay in the WebView (false) or go to an external app (true).
	 */
	private boolean externalHandling = false;

	/**
	 * True from onPageStarted to onPageFinished, so onCreateOptionsMenu can show the spinner if
	 * the menu is built during a load.
	 */
	private boolean pageLoading = false;
	/**
	 * Controls both the WebView geolocation setting and onGeolocationPermissionsShowPrompt, which
	 * denies at once while this is false.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * One switch drives built-in zoom, zoom support, overview mode and wide viewport together in
	 * onCreate.
	 */
	private boolean zoomEnabled = true;
	/**
	 * Geolocation request waiting for a permission answer; it is set together with
	 * pendingGeoOrigin and cleared after onRequestPermissionsResult invokes it.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;

	@Override
	protected boolean isParentReachable() {
		return parentChecker.isReachable(this, "material");
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Facebook_1628720177_e511005bb2_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Website";
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}
	
    @Override
	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only reads the theme if nothing set it earlier.
		if (themeIndex == -1)
			themeIndex = AdConfig.getThemeIndex(this);

		setToolbarTitle(R.string.Facebook_1628720177_e511005bb2_activity_title);
		
        // The CookieSyncManager must exist before onPageFinished, onPause and onResume call
        // getInstance on it.
        CookieSyncManager.createInstance(this);
		
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeClientImpl());
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new WebViewClientImpl());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true); 
        // Web databases are stored under the app's own data directory, built from the package
        // name.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookie settings exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// Pinch zoom stays available while the on-screen zoom buttons are hidden.
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
		// A download is offered to any app that views the URL with its MIME type; if no such app
		// exists, IntentUtils.openUrl gets the bare URL instead.
		webView.setDownloadListener(new DownloadListener() {
		    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setDataAndType(Uri.parse(url), mimeType);
		        try {
		        	startActivity(intent);
		        } catch (ActivityNotFoundException ex) {
		        	IntentUtils.openUrl(webView.getContext(), url);
		        }
		    }});
  
        // Load order: an asset page named by the extra comes first, then saved WebView state, then
        // the default URL resource. The extra is appended straight after the class-named asset
        // prefix, so it must bring its own leading slash, for example "/index.html".
        // getStringExtra can return null, hence the null check.
        String navigationPage = "";
        Intent i = getIntent();
        if (i != null)
        	navigationPage = i.getStringExtra("com.mivorio.dev847738.app1022490.NAVIGATION_PAGE");

        if (navigationPage != null && !navigationPage.equals(""))
        	webView.loadUrl("file:///android_asset/" + "Facebook_1628720177_e511005bb2" + navigationPage);
        else if (savedInstanceState != null)
        	webView.restoreState(savedInstanceState);
        else
			webView.loadUrl(getString(R.string.Facebook_1628720177_e511005bb2_webview_content));

		AdLoader.load(this, findViewById(R.id.contentAdLayout), AdSettings.Placement.DEFAULT);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// This saved state is what onCreate's restoreState branch reads back; nothing is saved
    	// once the renderer crash has dropped the WebView.
    	if (webView != null)
    		webView.saveState(outState);
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Only code 1 with a pending geolocation request is handled here; anything else goes to
		// the superclass. Access is granted only if there is at least one result and every result
		// is granted, so an empty array from a cancelled request counts as denial. Passing
		// retain=false makes the WebView ask again on the next request.
		if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
			boolean granted = false;
			if (grantResults.length > 0) {
				granted = true;
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						granted = false;
						break;
					}
				}
			}
			pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
			pendingGeoCallback = null;
			pendingGeoOrigin = null;
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	final class WebChromeClientImpl extends WebChromeClient {

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        	// Each overflow grants twice the estimated size; for example an estimate of 5 MB
        	// yields a 10 MB quota.
        	quotaUpdater.updateQuota(estimatedSize * 2);
		}

        @Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (!geolocationEnabled) {
				callback.invoke(origin, false, false);
				return;
			}

			// There are three paths. If both permissions are held, access is allowed at once. If
			// the system asks for a rationale, a dialog explains it and requests on OK. Otherwise
			// the request is made straight away. The last two paths park the callback in the
			// pending fields.
			if (ContextCompat.checkSelfPermission(Facebook_1628720177_e511005bb2.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(Facebook_1628720177_e511005bb2.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				callback.invoke(origin, true, false);
			} else if (ActivityCompat.shouldShowRequestPermissionRationale(Facebook_1628720177_e511005bb2.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
					ActivityCompat.shouldShowRequestPermissionRationale(Facebook_1628720177_e511005bb2.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
				pendingGeoCallback = callback;
				pendingGeoOrigin = origin;
				String rationale = getString(R.string.location_permission_request);
				// The negative button and cancelling the dialog both deny; OK leaves the answer to
				// onRequestPermissionsResult.
				DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							ActivityCompat.requestPermissions(Facebook_1628720177_e511005bb2.this, locationPermissions, 1);
							break;
						case DialogInterface.BUTTON_NEGATIVE:
							pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
							break;
						}
					}
				};
				DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dlg) {
						pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
					}
				};
				new AlertDialog.Builder(Facebook_1628720177_e511005bb2.this)
				.setMessage(rationale)
				.setPositiveButton(android.R.string.ok, listener)
				.setNegativeButton(android.R.string.cancel, listener)
				.setOnCancelListener(cancelListener)
				.create()
				.show();
			} else {
				pendingGeoCallback = callback;
				pendingGeoOrigin = origin;
				ActivityCompat.requestPermissions(Facebook_1628720177_e511005bb2.this, locationPermissions, 1);
			}
		}
	}
	
	final class WebViewClientImpl extends WebViewClient {
		/**
		 * Last URL this client handled or handed off; an about:blank navigation replays it through
		 * handleUrl.
		 */
		String lastLoadedUrl = "";

		@TargetApi(Build.VERSION_CODES.O)
		@SuppressLint("NewApi")  // Avoids false lint warnings related to inheritance
		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// After the renderer dies the WebView cannot be used. Destroying it and nulling the
			// field makes every later webView null check skip it, and returning true keeps the app
			// running.
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			return true; // The app continues executing.
		}

		private void handleLoadError(WebView view, String url) {
			// Errors for subresources or older URLs are ignored, so only a failure of the page
			// last started replaces it with about:blank. The dialog is skipped while the activity
			// is paused or finishing.
			if (currentUrl == null || !currentUrl.equals(url))
				return;
			view.loadUrl("about:blank");
			if (!resumed || isFinishing())
				return;
			AlertDialog.Builder builder = new AlertDialog.Builder(Facebook_1628720177_e511005bb2.this);
			builder.setTitle("No Internet connection");
			builder.setMessage("Please check your connection and try again.");
			builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
				public final void onClick(DialogInterface dialog, int which) {
					// Retry reloads currentUrl, which still holds the failed page because
					// onPageStarted ignores about:blank.
					if (currentUrl != null)
						view.loadUrl(currentUrl);
				}
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public final void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}

		@Override
		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is not recorded, so refresh and Retry still target the page that failed.
			if (!url.equals("about:blank"))
				currentUrl = url;
			pageLoading = true;
			updateRefreshIcon();
		}
		
		@Override
		public final void onPageFinished(WebView view, String url) {
			pageLoading = false;
			if (refreshItem != null)
				MenuItemCompat.setActionView(refreshItem, null);
			CookieSyncManager.getInstance().sync();
			// Clearing history on the blank error page empties the back list, so Back leaves the
			// activity instead of returning to the blank page.
			if (url.equals("about:blank"))
				view.clearHistory();
		}

		/**
		 * Older variant of the error callback; both variants end in handleLoadError.
		 */
		@Override
		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			handleLoadError(view, failingUrl);
		}

		@Override
		@TargetApi(Build.VERSION_CODES.N)
		@SuppressLint("NewApi")  // Avoids false lint warnings related to inheritance
		public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			handleLoadError(view, request.getUrl().toString());
		}

		@Override
		public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {
			return handleUrl(view, url.getUrl());
		}

		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is swallowed: returning true cancels the navigation.
			if (url == null || url.equals("")) {
				lastLoadedUrl = url;
				return true;
			}
			return handleUrl(view, Uri.parse(url));
		}
		
		/**
		 * Records the URI as last loaded before trying. It returns false when starting the
		 * activity throws any exception, and it shows the errorId toast only if errorId is
		 * nonzero.
		 */
		private boolean launchIntent(String action, Uri uri, int errorId) {
			lastLoadedUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				// Error starting the Intent
				if (errorId != 0)
					Toast.makeText(getApplicationContext(), errorId, Toast.LENGTH_SHORT).show();
			}
			return false;
		}
		
		/**
		 * Same as launchIntent, but the intent comes from IntentUtils.buildSchemeIntent and a
		 * failure always shows the generic no-app toast.
		 */
		private boolean buildAndLaunch(Uri uri, String scheme) {
			lastLoadedUrl = uri.toString();
			try {
				Intent intent = IntentUtils.buildSchemeIntent(uri, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				// Error starting the Intent
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}
			return false;
		}
		
		/**
		 * Returns true when the WebView must not load the URL itself. Internal and tel URIs are
		 * handled first, whatever externalHandling says. sms and smsto are launched only while
		 * externalHandling is off; mailto, geo, market and vnd.youtube always open elsewhere. With
		 * externalHandling on, every other URL is normalised and opened externally; with it off,
		 * they load in the WebView.
		 */
		private boolean handleUrl(WebView view, Uri uri) {
			String scheme = uri.getScheme();
			String url = uri.toString();
			if (UriUtils.isInternal(uri)) {
				boolean success = IntentUtils.launchUri(Facebook_1628720177_e511005bb2.this, uri);
				if (!success)
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayName(uri)), Toast.LENGTH_SHORT).show();
				lastLoadedUrl = uri.toString();
				return true;
			} else if ("tel".equals(scheme)) {
				String uriNumber = UriUtils.getPhoneNumber(uri);
				Uri phoneUri = IntentBuilder.create(uriNumber, 5432);
				launchIntent(Intent.ACTION_DIAL, phoneUri, R.string.dialer_not_available);
				return true;
			} 
			
			if (!externalHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				buildAndLaunch(IntentBuilder.create(uri, 5432), scheme);
			} else if ("mailto".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentBuilder.create(uri, 5418), R.string.no_email_clients_configured);
			} else if ("geo".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentBuilder.create(uri, 5418), R.string.no_app_found_to_open_map_location);
			} else if ("market".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentBuilder.create(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentBuilder.create(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			} else if (externalHandling) {
				Uri uriNew = null;
				String urlNew = null;
				try {
					// Unsupported URIs return false, so the WebView tries them itself.
					if (UriUtils.isUnsupported(uri)) {
						lastLoadedUrl = url;
						return false;
					}
					uriNew = IntentBuilder.normalize(uri);
					urlNew = uriNew.toString();
					try {
						IntentUtils.openUrl(view.getContext(), urlNew);
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
					lastLoadedUrl = urlNew;
					return true;
				} catch (Exception ex) {
					if (UriUtils.isUnsupported(uri)) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.sanitize(UriUtils.getDisplayName(uri))), Toast.LENGTH_SHORT).show();
						lastLoadedUrl = url;
					} else if (uriNew != null) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayName(uriNew)), Toast.LENGTH_SHORT).show();
						lastLoadedUrl = urlNew;
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayName(uri)), Toast.LENGTH_SHORT).show();
						lastLoadedUrl = url;
					}
				}
				return true;
			} else if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			} else if ("about:blank".equalsIgnoreCase(url)) {
				Uri uriLast = Uri.parse(lastLoadedUrl);
				boolean blocked = false;
				if (uriLast != null) {
					String schemeLast = uriLast.getScheme();
					blocked = "mivorio".equals(schemeLast) || "tel".equals(schemeLast) || "mailto".equals(schemeLast) || "geo".equals(schemeLast) || "market".equals(schemeLast) || "vnd.youtube".equals(schemeLast) || "sms".equals(schemeLast) || "smsto".equals(schemeLast);
				}
				if (blocked)
					handleUrl(view, uriLast);
				else
					view.loadUrl(lastLoadedUrl);
				return true;
			} else {
				// A plain URL is recorded and left to the WebView to load.
				lastLoadedUrl = url;
				return false;
			}

			return true;
		}
			
		@Override
		public final void onLoadResource(WebView view, String url) {
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Equivalent to keyCode == BACK && canGoBack(). Back steps through WebView history before
		// leaving the activity, and leaves at once when the WebView is gone with its renderer.
		if (!((keyCode != KeyEvent.KEYCODE_BACK) || webView == null || !webView.canGoBack())) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Replaces the refresh icon with the progress layout; onPageFinished restores it by clearing
	 * the action view.
	 */
	protected final void updateRefreshIcon() {
		if (refreshItem != null)
			MenuItemCompat.setActionView(refreshItem, R.layout.refresh_progress);
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// The menu can be built after loading has already begun, so the spinner is applied here
		// when pageLoading is set.
		refreshItem = menu.findItem(R.id.refresh);
		if (pageLoading)
			updateRefreshIcon();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
        case R.id.refresh:
			// Refresh loads currentUrl rather than calling reload, so after an error left
			// about:blank showing, the failed page is fetched again. reload is used only before
			// any page has started.
			if (webView != null) {
				if (currentUrl != null)
					webView.loadUrl(currentUrl);
				else
					webView.reload();
			}
			return true;
        default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	
    @Override
	public void onPause() {
		super.onPause();
		// Pauses the WebView through reflection and stops cookie syncing; onResume reverses both
		// steps.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		resumed = true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		// Loads the ad again when the base class signals a delayed ad load.
		AdLoader.load(this, findViewById(R.id.contentAdLayout), AdSettings.Placement.DEFAULT);
	}
	
    @SuppressLint("NewApi")
	private void invokeWebViewMethod(String methodName) {
    	if (webView == null)
    		return;

	    try {
	        WebView.class
	            .getMethod(methodName)
	            .invoke(webView);
	    } catch (NoSuchMethodException e) {
	    } catch (IllegalAccessException e) {
	    } catch (InvocationTargetException e) {
	    }
    }
}
