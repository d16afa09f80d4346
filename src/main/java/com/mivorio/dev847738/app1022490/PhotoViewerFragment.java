package com.mivorio.dev847738.app1022490;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo, with its title and caption shown or hidden.
 */
public class PhotoViewerFragment extends Fragment
{
	private static final String ARG_PATH = "path";
	private static final String ARG_TITLE = "title";
	private static final String ARG_CAPTION = "caption";
	private static final String ARG_CAPTIONS_SHOWN = "captionsShown";

	private ImageLoader imageLoader;
	private View captionLayout;

	public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean captionsShown, ImageLoader imageLoader)
	{
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PATH, path);
		args.putString(ARG_TITLE, title);
		args.putString(ARG_CAPTION, caption);
		args.putBoolean(ARG_CAPTIONS_SHOWN, captionsShown);
		fragment.setArguments(args);
		fragment.imageLoader = imageLoader;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
		Bundle args = getArguments();
		((TextView) view.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
		((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString(ARG_CAPTION));
		captionLayout = view.findViewById(R.id.caption_layout);
		captionLayout.setVisibility(args.getBoolean(ARG_CAPTIONS_SHOWN) ? View.VISIBLE : View.GONE);
		// A long press on the page opens the viewer's context menu.
		registerForContextMenu(view);

		// A page made again by the pager after recreation has no loader handed to it.
		if (imageLoader == null)
		{
			imageLoader = ImageLoader.getInstance(inflater.getContext());
		}
		String path = args.getString(ARG_PATH);
		ImageView photo = view.findViewById(R.id.photo);
		photo.setTag(path);
		BitmapDrawable drawable = imageLoader.load(path, new ImageLoadCallback(photo, path));
		if (drawable != null)
		{
			photo.setImageDrawable(drawable);
			photo.setTag(null);
		}
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		captionLayout = null;
	}

	/**
	 * Shows or hides the title and caption, fading them where animate is set.
	 */
	public void setCaptionState(final boolean shown, boolean animate)
	{
		// Kept in the arguments, which the fragment keeps across recreation.
		getArguments().putBoolean(ARG_CAPTIONS_SHOWN, shown);
		if (captionLayout == null)
		{
			return;
		}
		final View layout = captionLayout;
		layout.animate().cancel();
		if (!animate)
		{
			layout.setAlpha(1f);
			layout.setVisibility(shown ? View.VISIBLE : View.GONE);
			return;
		}
		if (shown)
		{
			layout.setAlpha(0f);
			layout.setVisibility(View.VISIBLE);
			layout.animate().alpha(1f);
		}
		else
		{
			layout.animate().alpha(0f).withEndAction(new Runnable()
			{
				@Override
				public void run()
				{
					layout.setVisibility(View.GONE);
					layout.setAlpha(1f);
				}
			});
		}
	}
}
