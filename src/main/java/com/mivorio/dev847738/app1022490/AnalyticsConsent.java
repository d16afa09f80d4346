package com.mivorio.dev847738.app1022490;

/**
 * Stand-in for the analytics consent service, which is not rebuilt here: with no such service,
 * no consent has been given.
 */
public final class AnalyticsConsent
{
	private AnalyticsConsent()
	{
	}

	public static boolean isEnabled()
	{
		return false;
	}
}
