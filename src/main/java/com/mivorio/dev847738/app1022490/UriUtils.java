package com.mivorio.dev847738.app1022490;

import android.net.Uri;

/**
 * Tells what kind of link a URI is, and how to name it.
 */
public final class UriUtils
{
	/**
	 * The scheme of the app's own links: mivorio://ScreenClass/page.html
	 */
	private static final String SCHEME = "mivorio";

	private UriUtils()
	{
	}

	/**
	 * Whether the URI is one of the app's own links.
	 */
	public static boolean isInternal(Uri uri)
	{
		return SCHEME.equalsIgnoreCase(uri.getScheme());
	}

	/**
	 * The number that a tel: URI dials.
	 */
	public static String getPhoneNumber(Uri uri)
	{
		return uri.getSchemeSpecificPart();
	}

	/**
	 * Whether no other app can be given the URI, so that it stays in the WebView.
	 */
	public static boolean isUnsupported(Uri uri)
	{
		String scheme = uri.getScheme();
		return scheme == null || scheme.equalsIgnoreCase("file") || scheme.equalsIgnoreCase("about") || scheme.equalsIgnoreCase("javascript") || scheme.equalsIgnoreCase("data") || scheme.equalsIgnoreCase("blob");
	}

	/**
	 * The URI as a reader sees it, with its escapes decoded.
	 */
	public static String getDisplayName(Uri uri)
	{
		return Uri.decode(uri.toString());
	}

	/**
	 * The text without control characters, fit to show in a message.
	 */
	public static String sanitize(String text)
	{
		return text.replaceAll("\\p{Cntrl}", "");
	}
}
