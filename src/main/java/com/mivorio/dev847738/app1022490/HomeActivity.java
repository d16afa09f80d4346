/*
 * Builds the home list from the class names in activity_000_classes. Each name is joined to the
 * package name to form a component, and that component's manifest label becomes the row title. A
 * tapped row starts the class at the same position in that array.
 */
package com.mivorio.dev847738.app1022490;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the screens that activity_000_classes names, each under its title.
 */
public class HomeActivity extends ActionBarListDashboardActivity
{
	@Override
	public String[] getParentClassNamesArray()
	{
		// Empty, so ParentChecker finds no parent list that holds this screen.
		return new String[0];
	}

	@Override
	protected String getActivityTypeForAnalytics()
	{
		return "Home";
	}

	@Override
	protected String getActivityTitleForAnalytics()
	{
		return getString(R.string.app_name);
	}

	@Override
	protected void setContentView()
	{
		setContentView(R.layout.home_main);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		List<CharSequence> titles = new ArrayList<CharSequence>();
		for (String className : getResources().getStringArray(R.array.activity_000_classes))
		{
			try
			{
				// A name such as Foo is looked up as the package name plus ".Foo", and the row
				// shows the label that the manifest entry gives it.
				titles.add(getPackageManager().getActivityInfo(new ComponentName(this, getPackageName() + "." + className), 0).loadLabel(getPackageManager()));
			}
			catch (PackageManager.NameNotFoundException e)
			{
				// A name with no declared activity still gets a row, titled with the raw name, so
				// that row positions keep matching the array.
				titles.add(className);
			}
		}
		ListView list = findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Reads the array again. Each name added exactly one title in onCreate, so the row
		// position indexes the same class.
		String className = getResources().getStringArray(R.array.activity_000_classes)[position];
		ActivityLauncher.launch(this, new Intent().setClassName(this, getPackageName() + "." + className));
	}
}
