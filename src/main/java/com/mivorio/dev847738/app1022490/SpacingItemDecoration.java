/*
 * Gives each item half the gap on every side, so two neighbours sit a full gap apart and the list
 * edges get half. For example, 8dp at density 2.0 is 16px, or 8px a side. 5dp at density 1.5 is
 * 7.5px, which is halved to 3.75 and truncated to 3px.
 */
package com.mivorio.dev847738.app1022490;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Puts an even gap around every item of a list or grid.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
	private final int halfSpacing;

	public SpacingItemDecoration(Context context, float spacingDp)
	{
		halfSpacing = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, context.getResources().getDisplayMetrics()) / 2);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
	}
}
