package com.mivorio.dev847738.app1022490;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

/**
 * Gives content URIs for the app's files through the FileProvider that the manifest registers.
 */
public final class FileProviderWrapper
{
	private FileProviderWrapper()
	{
	}

	public static Uri getUriForFile(Context context, String authority, java.io.File file)
	{
		return FileProvider.getUriForFile(context, authority, file);
	}
}
