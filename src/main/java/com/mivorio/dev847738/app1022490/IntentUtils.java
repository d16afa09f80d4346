package com.mivorio.dev847738.app1022490;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.UserManager;
import android.widget.Toast;

/**
 * Hands links, phone numbers, addresses and the app's own links on to the screens that open them.
 */
public final class IntentUtils
{
	static final String EXTRA_NAVIGATION_PAGE = "com.mivorio.dev847738.app1022490.NAVIGATION_PAGE";

	private IntentUtils()
	{
	}

	/**
	 * Opens the URL in another app.
	 *
	 * @throws ActivityNotFoundException where no app opens it
	 */
	public static void openUrl(Context context, String url)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void dialPhone(Context context, String phoneNumber)
	{
		start(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)), R.string.dialer_not_available);
	}

	public static void sendEmail(Context context, String email, String subject, String body)
	{
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		start(context, intent, R.string.no_email_clients_configured);
	}

	/**
	 * @param coordinates "latitude,longitude"
	 */
	public static void showCoordinatesOnMap(Context context, String coordinates, String label)
	{
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + coordinates + "?q=" + Uri.encode(coordinates + "(" + label + ")"))), R.string.no_app_found_to_open_map_location);
	}

	public static void showAddressOnMap(Context context, String address, String label)
	{
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address + " (" + label + ")"))), R.string.no_app_found_to_open_map_location);
	}

	/**
	 * Starts the app's screen that a mivorio://ScreenClass/page link names, with the page under
	 * that screen's asset folder.
	 *
	 * @return false where the app has no such screen
	 */
	public static boolean launchUri(Context context, Uri uri)
	{
		String screen = uri.getHost();
		if (screen == null)
		{
			return false;
		}
		Intent intent = new Intent().setClassName(context, context.getPackageName() + "." + screen);
		if (intent.resolveActivityInfo(context.getPackageManager(), 0) == null)
		{
			return false;
		}
		String page = uri.getPath();
		if (page != null && !page.equals("") && !page.equals("/"))
		{
			intent.putExtra(EXTRA_NAVIGATION_PAGE, page);
		}
		context.startActivity(intent);
		return true;
	}

	/**
	 * The intent that writes a message to an sms: or smsto: URI.
	 */
	public static Intent buildSchemeIntent(Uri uri, String scheme)
	{
		return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
	}

	/**
	 * Whether this device's user may not set the wallpaper.
	 */
	public static boolean isDisabled()
	{
		UserManager userManager = (UserManager) MivorioApplication.getInstance().getSystemService(Context.USER_SERVICE);
		return userManager.hasUserRestriction(UserManager.DISALLOW_SET_WALLPAPER);
	}

	private static void start(Context context, Intent intent, int notFoundMessage)
	{
		try
		{
			context.startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			Toast.makeText(context, notFoundMessage, Toast.LENGTH_SHORT).show();
		}
	}
}
