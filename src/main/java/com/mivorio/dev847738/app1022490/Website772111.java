/*
 * Shows one web page in a WebView inside a toolbar activity. At creation it loads a bundled asset
 * page named in the launch intent, or restores saved WebView state, or loads a URL from resources.
 * ChromeClient answers storage-quota and geolocation prompts. PageWebViewClient tracks the current
 * URL, blanks the page and offers a retry dialog on load errors, and hands tel, sms, mailto, geo,
 * market, YouTube and app-internal links to other apps through intents. The fields currentUrl,
 * loading, resumed and the pending geolocation callback are shared between these clients and the
 * activity's menu, permission and lifecycle callbacks.
 */
package com.mivorio.dev847738.app1022490;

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

public class Website772111 extends MivorioActivity {
    /**
     * Both location permissions are handled as a pair: a geolocation prompt is granted directly
     * only when index 0 and index 1 are both held, and both are requested together.
     */
    private static String[] locationPermissions = { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };
	/**
	 * Static, so one checker is shared by every instance of this activity.
	 */
	private static MivorioActivity.ParentChecker parentChecker = new MivorioActivity.ParentChecker();
    /**
     * -1 means the theme index has not been resolved yet; onCreate fills it from AdConfig only
     * while it is still -1.
     */
    int themeIndex = -1;
	private int savedIndex = -1;
	WebView webView;
	MenuItem refreshMenuItem;
	/**
	 * Last URL whose load started, other than about:blank. Error handling compares failing URLs
	 * against it, and Retry and refresh reload it.
	 */
	private String currentUrl;

	/**
	 * When true, handleUrl sends every URI that no earlier branch claims out of the WebView, and
	 * sms/smsto links skip their own branch and take that path too.
	 */
	private boolean handleExternalLinks = false;

    /**
     * True between onResume and onPause; the load-error dialog is only shown while it is true.
     */
    private boolean resumed;

    /**
     * True from onPageStarted until onPageFinished, so a menu created mid-load can still show the
     * spinner.
     */
    private boolean loading = false;

    /**
     * Gates both the WebView geolocation setting in onCreate and whether a geolocation prompt can
     * ever be answered yes.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives five zoom and viewport settings at once in onCreate.
     */
    private boolean zoomEnabled = true;

    /**
     * Holds the WebView's geolocation callback while a permission request or rationale dialog is
     * open. onRequestPermissionsResult clears it after invoking it.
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
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Website772111_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Website";
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The WebView is fully configured and both clients are attached before any loadUrl or
		// restoreState call, so the first page's events already reach them.
		super.onCreate(savedInstanceState);

		if(themeIndex == -1) {
			themeIndex = AdConfig.getThemeIndex(this);
		}

		setToolbarTitle(R.string.Website772111_activity_title);
		
		// CookieSyncManager.getInstance, used in onPause, onResume and onPageFinished, depends on
		// this instance having been created first.
		CookieSyncManager.createInstance(this);
		
		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient());

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageWebViewClient());

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Builds the path from the package name; for this package it is
		// /data/data/com.mivorio.dev847738.app1022490/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.setAcceptFileSchemeCookies(true);

		// The mixed-content mode and third-party cookie APIs exist only from Lollipop (API 21).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}

		// ECLAIR_MR1 is API 7, so the plugin state is set on API 8 and above.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Built-in zoom stays on for pinch gestures while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

		// handle download requests
		webView.setDownloadListener(new DownloadListener() {
			// Offers the download to an app that views this URL with its MIME type. If no activity
			// accepts that pair, it falls back to opening the bare URL through IntentUtils.
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setDataAndType(Uri.parse(url), mimetype);
				try {
					Website772111.this.startActivity(browserIntent);
				} catch (ActivityNotFoundException ex) {
					IntentUtils.openUrl(webView.getContext(), url);
				}
			}
		});

		// A non-empty page extra wins over saved state, so a relaunch that carries the extra
		// reloads the asset instead of restoring history. getStringExtra can return null, hence
		// the null check below.
		String page = "";
		Intent startActivityIntent = getIntent();
		if(startActivityIntent != null) {
			page = startActivityIntent.getStringExtra("com.mivorio.dev847738.app1022490.NAVIGATION_PAGE");
		}
		if(page != null && !page.equals("")) {
			String url = "file:///android_asset/Website772111" + page;
			webView.loadUrl(url);
		} else if(savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website772111_webview_content));
		}

		// onDelayedAdLoad repeats this banner load into the same layout.
		AdLoader.load(this, findViewById(R.id.contentAdLayout), AdSettings.Size.BANNER);
	}
	
	final class ChromeClient extends WebChromeClient {
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the estimated size: an estimate of 5 MB yields a 10 MB quota.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // The last argument, false, means the grant is not remembered, so the WebView asks
                // again for the next prompt.
                if (ContextCompat.checkSelfPermission(Website772111.this, locationPermissions[0]) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Website772111.this, locationPermissions[1]) == PackageManager.PERMISSION_GRANTED) {
                    // Allow geolocation
                    callback.invoke(origin, true, false);
                } else {
                    // Stored before branching, so whichever answers later (the rationale dialog or
                    // the permission result) can still reach the WebView's callback.
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;
                    // The rationale check is true when the user has denied a permission before
                    // without choosing not to be asked again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Website772111.this, locationPermissions[0])
                            || ActivityCompat.shouldShowRequestPermissionRationale(Website772111.this, locationPermissions[1])) {
                        // Show rationale for selecting Yes or No
                        String message = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Ok button
                                        ActivityCompat.requestPermissions(Website772111.this, locationPermissions, 1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // No, don't allow geolocation
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);  // don't retain the decision
                                        break;
                                }
                            }
                        };

                        // Override cancel listener, so invoke can still be called!
                        DialogInterface.OnCancelListener cancelListener =  new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);  // don't retain the decision
                            }
                        };

                        // OK starts the system request, and Cancel or dismissing the dialog
                        // denies. Either way the WebView's callback gets an answer.
                        new AlertDialog.Builder(Website772111.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, listener)
                                .setNegativeButton(android.R.string.cancel, listener)
                                .setOnCancelListener(cancelListener)
                                .create()
                                .show();
                    } else {
                        // Request permissions the first time
                        ActivityCompat.requestPermissions(Website772111.this, locationPermissions, 1);
                    }
                }
            } else {
                // Don't allow GPS
                callback.invoke(origin, false, false);
            }
        }
	}

	final class PageWebViewClient extends WebViewClient {
        /**
         * Starts empty. It records the last URL loaded in or handed out of the WebView, and the
         * about:blank branch of handleUrl replays it.
         */
        String lastLoadedUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
        {
            // Destroys and drops the crashed WebView. Returning true reports the crash as handled,
            // so the app process is not killed. Every later use of webView in this class checks
            // for null.
            if (webView != null)
            {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        /**
         * Only a failure of currentUrl itself blanks the page. Failures the newer onReceivedError
         * reports for other resources, such as images or scripts, are ignored. Loading about:blank
         * does not overwrite currentUrl, because onPageStarted skips that URL, so Retry still
         * reaches the failed page.
         */
        private void handleLoadError(final WebView view, String url) {
            if (currentUrl != null && currentUrl.equals(url)) {
                // clear page
                view.loadUrl("about:blank");

                // When paused or finishing, the page is still blanked but no dialog is shown.
                if (!resumed || isFinishing()) {
                    return;
                }

                // Build alert dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(Website772111.this);
                builder.setTitle("No Internet connection");
                builder.setMessage("Please check your connection and try again.");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry loading the page
                        if (currentUrl != null) {
                            view.loadUrl(currentUrl);
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String url) {
			handleLoadError(view, url);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// This overload receives a request object. It takes its URL and shares the same
			// handler as the older overload.
			String url = request.getUrl().toString();
			handleLoadError(view, url);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is skipped so that blanking a page after an error keeps the failed URL
			// available for retry and refresh.
			if (!url.equals("about:blank")) {
				currentUrl = url;
			}

            // set loading indicator
			loading = true;

			// Shows the spinner if the menu already exists. Otherwise onCreateOptionsMenu catches
			// up using the loading flag.
			updateRefreshState();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// clear loading indicator
			loading = false;

			// update refresh button animation
			if (refreshMenuItem != null) {
				// Removing the action view brings back the plain refresh icon.
				MenuItemCompat.setActionView(refreshMenuItem, null);
			}

			// Flushes cookies gathered by the page to persistent storage after each load.
			CookieSyncManager.getInstance().sync();

			if (url.equals("about:blank")) {
				// clear history so that back button navigates correctly
				view.clearHistory();
			}
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is swallowed: returning true keeps the WebView from loading
			// anything.
			if (url == null || url.equals("")) {
				lastLoadedUrl = url;
				return true;
			}

            return handleUrl(view, Uri.parse(url));
		}

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        /**
         * Returns false and shows a toast when startActivity throws, for example when no app
         * handles the intent. An errorMessageRes of 0 suppresses the toast. handleUrl ignores the
         * return value and reports the URL as consumed either way.
         */
        private boolean startActionIntent(String action, Uri uri, int errorMessageRes) {
            // lastLoadedUrl keeps the last URI handed to another app; the about:blank branch of
            // handleUrl relies on it.
            lastLoadedUrl = uri.toString();

            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                if (errorMessageRes != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageRes, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Same pattern as startActionIntent, but the intent comes from
         * IntentUtils.buildSchemeIntent and the failure message is fixed.
         */
        private boolean launchSchemeIntent(Uri uri, String scheme) {
            lastLoadedUrl = uri.toString();

            try {
                Intent intent = IntentUtils.buildSchemeIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

		/**
		 * Returns true when the URL was consumed (handed to another app, replaced or dropped) and
		 * false when the WebView should load it itself. The branches are tested in order: internal
		 * URIs, tel, sms/smsto, mailto, geo, market, vnd.youtube, then the fallback.
		 */
		private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // Internal URIs are always consumed. A failed launch only produces a toast naming the
            // URI.
            if (UriUtils.isInternal(uri)) {
                if (!IntentUtils.launchUri(Website772111.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayName(uri)), Toast.LENGTH_SHORT).show();
                }

                lastLoadedUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // Handle tel: scheme by launching dialer
                startActionIntent(Intent.ACTION_DIAL, IntentBuilder.create(UriUtils.getPhoneNumber(uri), 5432), R.string.dialer_not_available);
                return true;
            } else if (!handleExternalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // Handle sms: and smsto: scheme here
                launchSchemeIntent(IntentBuilder.create(uri, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                // Handle mailto: scheme by launching email app
                startActionIntent(Intent.ACTION_VIEW, IntentBuilder.create(uri, 5418), R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                // Handle geo: scheme by launching map
                startActionIntent(Intent.ACTION_VIEW, IntentBuilder.create(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme) ) {
				// Handle market: scheme by launching play store
				startActionIntent(Intent.ACTION_VIEW, IntentBuilder.create(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme) ) {
				// Handle vnd.youtube: scheme by launching YouTube
				startActionIntent(Intent.ACTION_VIEW, IntentBuilder.create(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			} else {
                // In this mode every remaining URI, http included, leaves the WebView. Only URIs
                // that UriUtils.isUnsupported rejects return false and stay inside.
                if (handleExternalLinks) {
                    Uri sanitized = null;
                    String newUri = null;
                    try {
                        // Unsupported URIs return false and load inside the WebView rather than
                        // being opened elsewhere.
                        if (UriUtils.isUnsupported(uri)) {
                            // Don't launch the URL outside of the app
                            lastLoadedUrl = url;
                            return false;
                        }

                        sanitized = IntentBuilder.normalize(uri);
                        newUri = sanitized.toString();

                        // Handle all other scheme by letting a browser handle them
                        try {
                            IntentUtils.openUrl(view.getContext(), newUri);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }

                        lastLoadedUrl = newUri;
                        return true;
                    } catch (Exception ex) {
                        // Picks the toast text by how far processing got: a sanitized display name
                        // for an unsupported URI, the normalized URI if normalize succeeded,
                        // otherwise the original. The URL is still consumed.
                        if (UriUtils.isUnsupported(uri)) {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.sanitize(UriUtils.getDisplayName(uri))), Toast.LENGTH_SHORT).show();
                            lastLoadedUrl = url;
                        } else if (sanitized != null) {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayName(sanitized)), Toast.LENGTH_SHORT).show();
                            lastLoadedUrl = newUri;
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayName(uri)), Toast.LENGTH_SHORT).show();
                            lastLoadedUrl = url;
                        }
                        return true;
                    }
                }

                // This exact asset URL always loads inside the WebView.
                if ("file:///android_asset/webkit/".equals(url)) {
                    return false;
                }

                // A page navigating to about:blank is not shown. A hand-off with a handled scheme
                // (for example a tel link) is dispatched again through handleUrl. Any other last
                // URL, such as an http page, is reloaded in the WebView.
                if ("about:blank".equalsIgnoreCase(url)) {
                    boolean needsHandling = false;
                    Uri lastUri = Uri.parse(lastLoadedUrl);
                    if (lastUri != null) {
                        String lastScheme = lastUri.getScheme();
                        if (
                            "mivorio".equals(lastScheme) ||
                            "tel".equals(lastScheme) ||
                            "mailto".equals(lastScheme) ||
                            "geo".equals(lastScheme) ||
                            "market".equals(lastScheme) ||
                            "vnd.youtube".equals(lastScheme) ||
                            "sms".equals(lastScheme) ||
                            "smsto".equals(lastScheme)) {
                            // Retry URLs with handled schemes instead of reloading them
                            needsHandling = true;
                        }
                    }

                    if (needsHandling) {
                        handleUrl(view, lastUri);
                    } else {
                        view.loadUrl(lastLoadedUrl);
                    }
                    return true;
                }

                // Every remaining URL is recorded and loaded by the WebView itself.
                lastLoadedUrl = url;
                return false;
            }
        }

	}

    /**
     * Calls a public no-argument WebView method by name through reflection. It does nothing when
     * webView is null after a renderer crash or destroy. Lookup and invocation exceptions are
     * swallowed, so a missing method is a no-op.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                WebView.class
                        .getMethod(name)
                        .invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    @Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(webView != null) {
			// Saves the WebView's back/forward state. onCreate restores it only when the intent
			// carries no page extra.
			webView.saveState(outState);
		}
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1 with a callback still pending is answered here. The grant requires
        // every result to be granted: [GRANTED, DENIED] gives false. Empty results, from an
        // interrupted request, deny. Both paths clear the pending fields.
        if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
            if (grantResults.length > 0)
            {
                boolean allGranted = true;
                for (int result : grantResults)
                {
                    if (result != PackageManager.PERMISSION_GRANTED)
                    {
                        allGranted = false;
                    }
                }

                pendingGeoCallback.invoke(pendingGeoOrigin, allGranted, false);
                pendingGeoCallback = null;
                pendingGeoOrigin = null;
            } else {
                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                pendingGeoCallback = null;
                pendingGeoOrigin = null;
            }
        } else {
            // it's something else, pass it along for others to have a chance to handle it
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// The refresh item is kept so page events can swap its view between the icon and the
		// spinner.
		refreshMenuItem = menu.findItem(R.id.refresh);
		if(loading) {
			updateRefreshState();
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Replaces the refresh item's view with the progress layout. onPageFinished removes it again.
	 */
	protected final void updateRefreshState() {
		if (refreshMenuItem != null) {
			MenuItemCompat.setActionView(refreshMenuItem, R.layout.refresh_progress);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// A refresh selection returns true even when no WebView exists, so it is never passed on
		// to super.
		if (id == R.id.refresh) {
			if (webView != null) {
				// currentUrl is preferred over reload() because the visible page may be
				// about:blank after an error.
				if (currentUrl != null) {
					webView.loadUrl(currentUrl);
				} else {
					webView.reload();
				}
			}
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back walks the WebView history first. That history is cleared on about:blank, so back
	    // never returns to the blanked page. With no WebView left after a renderer crash, Back
	    // leaves the page.
	    if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onPause() {
		super.onPause();

        // Pausing the WebView, stopping cookie sync and clearing resumed together keep error
        // dialogs from appearing while the activity is in the background.
        invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();

		resumed = false;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a WebView already destroyed by onRenderProcessGone.
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

        // Mirrors onPause: the WebView resumes, cookie sync restarts, and error dialogs are
        // allowed again.
        invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();

		resumed = true;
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
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        // Loads the banner again into the same layout that onCreate used.
        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdSettings.Size.BANNER);
	}

}
