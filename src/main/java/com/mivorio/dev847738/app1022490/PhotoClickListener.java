package com.mivorio.dev847738.app1022490;

/**
 * Told when a photo of a list is tapped.
 */
public interface PhotoClickListener
{
	void onPhotoClick(int position);
}
