package com.mivorio.dev847738.app1022490;

/**
 * Stand-in for the ad service's slot kinds, which are not rebuilt here.
 */
public final class AdSettings
{
	private AdSettings()
	{
	}

	public enum Placement
	{
		DEFAULT
	}

	public enum Size
	{
		BANNER
	}
}
