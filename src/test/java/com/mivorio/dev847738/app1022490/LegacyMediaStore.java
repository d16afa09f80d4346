package com.mivorio.dev847738.app1022490;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the device's media store as Android keeps it for an app of this app's target SDK,
 * which registers a file by its path. Robolectric's own media provider allows only the
 * scoped-storage inserts of later target SDKs.
 */
public class LegacyMediaStore extends ContentProvider
{
	private final List<String> paths = new ArrayList<String>();

	static void install()
	{
		Robolectric.buildContentProvider(LegacyMediaStore.class).create(MediaStore.AUTHORITY);
	}

	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID});
		int index = paths.indexOf(selectionArgs[0]);
		if (index >= 0)
		{
			cursor.addRow(new Object[] {index + 1});
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		paths.add(values.getAsString(MediaStore.Images.Media.DATA));
		return ContentUris.withAppendedId(uri, paths.size());
	}

	@Override
	public String getType(Uri uri)
	{
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}
