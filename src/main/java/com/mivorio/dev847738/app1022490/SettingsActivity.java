/*
 * Shows the preferences from R.xml.preferences in a fragment that fills the content area. It
 * extends AppCompatActivity directly, so MivorioActivity's toolbar, colour and screen-tracking
 * steps do not run here.
 */
package com.mivorio.dev847738.app1022490;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.MenuItem;

/**
 * The app's settings: whether analytics may be collected.
 */
public class SettingsActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (savedInstanceState == null)
		{
			// On recreation the fragment manager restores the fragment itself, so it is added only
			// on a first start to avoid a second copy.
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			// Up closes the screen and returns to whichever screen opened it.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public static class SettingsFragment extends PreferenceFragmentCompat
	{
		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
		{
			setPreferencesFromResource(R.xml.preferences, rootKey);
		}
	}
}
