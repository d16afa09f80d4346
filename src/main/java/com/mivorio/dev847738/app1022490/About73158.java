/*
 * Shows a configurable About screen inside the app's shared activity base. onCreate fills the
 * name, title and HTML description text views and wires up to five link icons from string
 * resources, revealing each view only when it exists and its string is non-empty. Every icon sends
 * taps through openUrl, which hands internal URIs to IntentUtils.launchUri and all others to
 * IntentUtils.openUrl, showing a toast when either cannot handle them. An ad is loaded into the
 * content ad container at the end of onCreate and again whenever the base class calls
 * onDelayedAdLoad.
 */
package com.mivorio.dev847738.app1022490;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class About73158 extends MivorioActivity
{
	/**
	 * Static, so a single checker is shared by every instance of this activity; isParentReachable
	 * passes it this activity and a fixed key.
	 */
	private static MivorioActivity.ParentChecker parentChecker = new MivorioActivity.ParentChecker();

	/**
	 * Filled from AdConfig in onCreate only while it is still -1, so a value set before onCreate
	 * runs is kept.
	 */
	int themeIndex = -1;
	private int savedIndex = -1;

	@Override
	protected boolean isParentReachable()
	{
		return parentChecker.isReachable(this, "material");
	}

	@Override
	public String[] getParentClassNamesArray()
	{
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected String getActivityTypeForAnalytics()
	{
		return "About";
	}

	@Override
	protected String getActivityTitleForAnalytics()
	{
		return getString(R.string.About73158_activity_title);
	}

	@Override
	protected boolean getHandleCustomWindowColor()
	{
		return false;
	}

	@Override
	protected boolean isDetailActivity()
	{
		return false;
	}

	@Override
	protected boolean isToolbarEnabled()
	{
		return true;
	}

	@Override
	protected void setContentView()
	{
		setContentView(R.layout.about_us_main);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ActivityInitializer.initialize(this);

		if (themeIndex == -1)
		{
			themeIndex = AdConfig.getThemeIndex(this);
		}

		setToolbarTitle(R.string.About73158_activity_title);

		TextView txt = findViewById(R.id.name);
		// Each text block is shown only when its view exists and its string is non-empty;
		// otherwise its visibility stays as the layout defines it.
		if (txt != null)
		{
			String name = getString(R.string.About73158_name);
			if (!name.equals(""))
			{
				txt.setText(name);
				txt.setVisibility(View.VISIBLE);
			}
		}

		txt = findViewById(R.id.title);
		if (txt != null)
		{
			String title = getString(R.string.About73158_title);
			if (!title.equals(""))
			{
				txt.setText(title);
				txt.setVisibility(View.VISIBLE);
			}
		}

		txt = findViewById(R.id.description);
		if (txt != null)
		{
			String description = getString(R.string.About73158_description);
			if (!description.equals(""))
			{
				// The description is parsed as HTML, so tags in the resource render as formatting
				// rather than as literal text.
				txt.setText(Html.fromHtml(description));
				txt.setVisibility(View.VISIBLE);
			}
		}

		RelativeLayout buttonLayout = findViewById(R.id.buttonLayout);
		// The shared button row becomes visible as soon as any one icon has a non-empty URL; for
		// example, with only the Twitter string set, the row and that single icon show while the
		// other icons keep their layout visibility.
		if (buttonLayout != null)
		{
			ImageView img = findViewById(R.id.aboutUsFacebook);
			if (img != null)
			{
				// Declared final so the anonymous click listener can capture it, giving each
				// listener its own URL.
				final String url = getString(R.string.About73158_facebook);
				if (!url.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					img.setVisibility(View.VISIBLE);
					img.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							openUrl(url);
						}
					});
				}
			}

			img = findViewById(R.id.aboutUsTwitter);
			if (img != null)
			{
				final String url = getString(R.string.About73158_twitter);
				if (!url.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					img.setVisibility(View.VISIBLE);
					img.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view)
						{
							openUrl(url);
						}
					});
				}
			}

			img = findViewById(R.id.aboutUsLinkedIn);
			if (img != null)
			{
				final String url = getString(R.string.About73158_linkedin);
				if (!url.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					img.setVisibility(View.VISIBLE);
					img.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view)
						{
							openUrl(url);
						}
					});
				}
			}

			img = findViewById(R.id.aboutUsGooglePlus);
			if (img != null)
			{
				final String url = getString(R.string.About73158_googleplus);
				if (!url.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					img.setVisibility(View.VISIBLE);
					img.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view)
						{
							openUrl(url);
						}
					});
				}
			}

			img = findViewById(R.id.aboutUsWebsite);
			if (img != null)
			{
				final String url = getString(R.string.About73158_website);
				if (!url.equals(""))
				{
					buttonLayout.setVisibility(View.VISIBLE);
					img.setVisibility(View.VISIBLE);
					img.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view)
						{
							openUrl(url);
						}
					});
				}
			}
		}


		// Uses the same container as onDelayedAdLoad, so an ad load can run both here and again
		// later.
		AdLoader.load(this, findViewById(R.id.contentAdLayout));
	}

	/**
	 * Parses url to choose a route: URIs that UriUtils treats as internal go to
	 * IntentUtils.launchUri, and a false return shows a toast naming the url; all others go to
	 * IntentUtils.openUrl, where an ActivityNotFoundException becomes a generic toast instead of a
	 * crash.
	 */
	public final void openUrl(String url)
	{
		if (!UriUtils.isInternal(Uri.parse(url)))
		{
			try
			{
				IntentUtils.openUrl(this, url);
			}
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(this, R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}
		}
		else if (!IntentUtils.launchUri(this, Uri.parse(url)))
		{
			Toast.makeText(this, getString(R.string.failed_to_open_url, url), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * This and the following lifecycle and menu overrides only forward to MivorioActivity and add
	 * no behaviour of their own.
	 */
	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDelayedAdLoad()
	{
		super.onDelayedAdLoad();

		// Reloads into the same contentAdLayout that onCreate used, after the base class has done
		// its own delayed handling.
		AdLoader.load(this, findViewById(R.id.contentAdLayout));
	}
}
