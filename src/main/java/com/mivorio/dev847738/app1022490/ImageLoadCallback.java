package com.mivorio.dev847738.app1022490;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows a loaded image in its view, while the view's tag still names that image.
 */
public class ImageLoadCallback
{
	private final ImageView imageView;
	private final String fileName;

	public ImageLoadCallback(ImageView imageView, String fileName)
	{
		this.imageView = imageView;
		this.fileName = fileName;
	}

	public void onImageLoaded(Drawable drawable)
	{
		if (fileName.equals(imageView.getTag()))
		{
			imageView.setImageDrawable(drawable);
			imageView.setTag(null);
		}
	}
}
