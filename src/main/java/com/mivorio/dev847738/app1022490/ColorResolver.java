package com.mivorio.dev847738.app1022490;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

/**
 * Resolves a colour attribute of a context's theme.
 */
public final class ColorResolver
{
	private ColorResolver()
	{
	}

	/**
	 * The colour that the theme gives the attribute, or 0 where it gives none.
	 */
	public static int resolveColor(Context context, int attr)
	{
		TypedValue value = new TypedValue();
		if (!context.getTheme().resolveAttribute(attr, value, true))
		{
			return 0;
		}
		if (value.resourceId != 0)
		{
			return ContextCompat.getColor(context, value.resourceId);
		}
		return value.data;
	}
}
