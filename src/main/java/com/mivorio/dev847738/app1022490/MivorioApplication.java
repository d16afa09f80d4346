package com.mivorio.dev847738.app1022490;

import android.app.Application;

/**
 * The application; it hands its instance to code that has no context of its own.
 */
public class MivorioApplication extends Application
{
	private static MivorioApplication instance;

	public static MivorioApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}
}
