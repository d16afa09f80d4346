package com.mivorio.dev847738.app1022490;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: the app's resources with some strings given other values, as a screen would read
 * them from another build of its strings.
 */
final class EditedStrings
{
	private final Map<Integer, String> strings = new HashMap<Integer, String>();

	EditedStrings set(int id, String value)
	{
		strings.put(id, value);
		return this;
	}

	Resources over(Resources base)
	{
		return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration())
		{
			@Override
			public String getString(int id)
			{
				return strings.containsKey(id) ? strings.get(id) : super.getString(id);
			}
		};
	}
}
