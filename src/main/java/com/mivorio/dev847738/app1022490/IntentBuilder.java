package com.mivorio.dev847738.app1022490;

import android.net.Uri;

/**
 * Builds the URIs that links are handed on with.
 */
public final class IntentBuilder
{
	private IntentBuilder()
	{
	}

	/**
	 * A tel: URI for a phone number.
	 */
	public static Uri create(String phoneNumber, int kind)
	{
		return Uri.fromParts("tel", phoneNumber, null);
	}

	public static Uri create(Uri uri, int kind)
	{
		return normalize(uri);
	}

	/**
	 * The URI with its scheme in lower case, as other apps match it.
	 */
	public static Uri normalize(Uri uri)
	{
		return uri.normalizeScheme();
	}
}
