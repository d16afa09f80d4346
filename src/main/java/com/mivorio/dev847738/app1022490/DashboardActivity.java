/*
 * Base for the home screen: it turns off Up and the custom window colour in MivorioActivity and
 * keeps the toolbar on. Its options menu starts the about-app screen or the settings screen
 * through ActivityLauncher.
 */
package com.mivorio.dev847738.app1022490;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The home screen's base: it has no parent, and its options menu opens the app's own screens.
 */
public abstract class DashboardActivity extends MivorioActivity
{
	@Override
	protected boolean isParentReachable()
	{
		// False, so MivorioActivity shows no Up arrow, and its own Up handling in
		// onOptionsItemSelected never runs for this screen.
		return false;
	}

	@Override
	protected boolean isDetailActivity()
	{
		return false;
	}

	@Override
	protected boolean getHandleCustomWindowColor()
	{
		// False lets MivorioActivity paint the status bar from colorPrimaryDark on Lollipop and
		// later.
		return false;
	}

	@Override
	protected boolean isToolbarEnabled()
	{
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.dashboard_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.about_app:
				ActivityLauncher.launch(this, new Intent(this, MivorioAboutActivity.class));
				return true;
			case R.id.settings:
				ActivityLauncher.launch(this, new Intent(this, SettingsActivity.class));
				return true;
			default:
				// Any other item, Up included, goes to the base classes.
				return super.onOptionsItemSelected(item);
		}
	}
}
