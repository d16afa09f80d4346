package com.mivorio.dev847738.app1022490;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A simple stand-alone About Activity client
 */
public class MivorioAboutActivity extends AppCompatActivity
{
    /**
     * Extends AppCompatActivity rather than MivorioActivity, so it sets up its own status bar
     * colour, toolbar, Up handling and screen tracking.
     */
    protected Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // setStatusBarColor needs API 21, so older devices keep the theme's default status bar;
        // the system-bar flag must be set for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
            // color the status bar with the theme's primary dark color
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ColorResolver.resolveColor(this, R.attr.colorPrimaryDark));
        }

        setContentView(R.layout.about_layout);

        // Use the layout's toolbar as the action bar
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
        }
        else
        {
            // The activity carries on without a toolbar; the action bar setup below then runs only
            // if the theme supplies an action bar, because of the null check.
            Log.e("MivorioAboutActivity", "Could not find toolbar in layout.");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.show();
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            // The title format string takes the app name as its argument.
            actionBar.setTitle(getString(R.string.about_dialog_title, getString(R.string.app_name)));
        }

        TextView textView = findViewById(R.id.app_version);
        if (textView != null)
        {
            String verName = ActivityLauncher.getVersionName(this);
            // The version name is inserted into an HTML format string, so markup in the resource
            // renders as formatting.
            textView.setText(Html.fromHtml(getString(R.string.about_dialog_app_version, verName)));
        }

        textView = findViewById(R.id.app_developer);
        if (textView != null)
        {
            // Set before the text so the anchor built below can be tapped; without it the link
            // would render but ignore taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(Html.fromHtml(getString(R.string.about_dialog_developed_by, "<b><a href=\"" + "https://sample-studio.example" + "\">" + "Sample Studio" + "</a></b>")));
            textView.setVisibility(View.VISIBLE);
        }

        textView = findViewById(R.id.build_version);
        if (textView != null)
        {
            textView.setText(getString(R.string.about_dialog_build_version, "5.3.23/2.0"));
        }

        textView = findViewById(R.id.copyright);
        if (textView != null)
        {
            textView.setText(getString(R.string.about_dialog_copyright, "2021"));
        }

        View analyticsNotice = findViewById(R.id.analytics_notice);
        if (analyticsNotice != null)
        {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing key counts as enabled (default true), and a null preferences object counts
            // as disabled. The notice shows if either this flag or AnalyticsConsent.isEnabled() is
            // true, so only both being false hides it.
            boolean enableAnalytics = sharedPrefs != null ? sharedPrefs.getBoolean("enable_analytics_fa", true) : false;
            if (enableAnalytics || AnalyticsConsent.isEnabled())
            {
                analyticsNotice.setVisibility(View.VISIBLE);
            }
            else
            {
                analyticsNotice.setVisibility(View.GONE);
            }
        }

        View separator = findViewById(R.id.about_separator);
        if (separator != null)
        {
            separator.setVisibility(View.VISIBLE);
        }

        // The branding views, when present, are hidden whatever the layout sets.
        View view = findViewById(R.id.about_mivorio);
        if (view != null)
        {
            view.setVisibility(View.GONE);
        }

        view = findViewById(R.id.mivorio_logo);
        if (view != null)
        {
            view.setVisibility(View.GONE);
        }

        view = findViewById(R.id.mivorio_banner);
        if (view != null)
        {
            view.setVisibility(View.GONE);
        }

        textView = findViewById(R.id.custom_text);
        if (textView != null)
        {
            textView.setText(Html.fromHtml(getString(R.string.about_dialog_custom_text)));
            String failedMessage = getString(R.string.failed_to_open_url);
            // Links in the custom HTML text use a movement method built by MovementMethodProvider,
            // which receives the unformatted failed_to_open_url string, instead of the plain
            // LinkMovementMethod.
            textView.setMovementMethod(MovementMethodProvider.createLinkMovementMethod(failedMessage));
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
            {
                // Up closes this screen and returns to the activity beneath it in the task;
                // because the case breaks instead of returning, the item is still passed on to
                // super afterwards.
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Runs on every start, so coming back to this screen from the background records another
        // screen view.
        Analytics.trackScreen(this, "About App");
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
