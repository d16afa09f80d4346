package com.mivorio.dev847738.app1022490;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Base of every screen: sets the screen's layout and toolbar, shows Up where the home list reaches
 * the screen, colours the status bar, tracks the screen view and hands on the delayed ad load.
 */
public abstract class MivorioActivity extends AppCompatActivity
{
	protected Toolbar toolbar;

	protected abstract boolean isParentReachable();

	public abstract String[] getParentClassNamesArray();

	protected abstract String getActivityTypeForAnalytics();

	protected abstract String getActivityTitleForAnalytics();

	protected abstract boolean getHandleCustomWindowColor();

	protected abstract boolean isDetailActivity();

	protected abstract boolean isToolbarEnabled();

	/**
	 * Sets the screen's own layout.
	 */
	protected abstract void setContentView();

	/**
	 * The theme overrides that a detail screen gets on top of the app theme.
	 */
	protected int getDetailOverridesResId()
	{
		return R.style.DetailOverrides_UnpinnedNoImage;
	}

	/**
	 * Called once the toolbar's colours are known; a title colour of 0 means none is known.
	 */
	protected void onToolbarSwatchReady(int titleTextColor, int statusBarColor)
	{
	}

	/**
	 * Called once the ads are ready to load, after the screen is created.
	 */
	public void onDelayedAdLoad()
	{
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		if (isDetailActivity())
		{
			getTheme().applyStyle(getDetailOverridesResId(), true);
		}
		super.onCreate(savedInstanceState);
		setContentView();

		if (isToolbarEnabled())
		{
			toolbar = findViewById(R.id.toolbar);
			if (toolbar != null)
			{
				setSupportActionBar(toolbar);
			}
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null && isParentReachable())
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		int statusBarColor = ColorResolver.resolveColor(this, R.attr.colorPrimaryDark);
		if (!getHandleCustomWindowColor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			getWindow().setStatusBarColor(statusBarColor);
		}
		int titleTextColor = toolbar != null ? ColorResolver.resolveColor(toolbar.getContext(), android.R.attr.textColorPrimary) : 0;
		onToolbarSwatchReady(titleTextColor, statusBarColor);

		// The ad stand-in is ready at once; the load waits until the screen is up.
		getWindow().getDecorView().post(new Runnable()
		{
			@Override
			public void run()
			{
				if (!isFinishing())
				{
					onDelayedAdLoad();
				}
			}
		});
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		Analytics.trackScreen(this, getActivityTypeForAnalytics() + ": " + getActivityTitleForAnalytics());
	}

	protected void setToolbarTitle(int titleResId)
	{
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setTitle(titleResId);
		}
		else
		{
			setTitle(titleResId);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home && isParentReachable())
		{
			// Up returns to the home list, which lists this screen.
			Intent home = getPackageManager().getLaunchIntentForPackage(getPackageName());
			home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(home);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Tells whether an activity's parent list, the classes that its parent screen lists, holds it.
	 */
	public static class ParentChecker
	{
		public boolean isReachable(MivorioActivity activity, String style)
		{
			String name = activity.getClass().getSimpleName();
			for (String parentClassName : activity.getParentClassNamesArray())
			{
				if (name.equals(parentClassName))
				{
					return true;
				}
			}
			return false;
		}
	}
}
