/*
 * Serves files from the app's assets as a read-only content provider, where the URI path without
 * its leading slash is the asset name. query reports the display name, the size when the asset
 * opens with a nonzero length, and a fixed image/jpeg type. openAssetFile and openTypedAssetFile
 * return the asset's descriptor or throw FileNotFoundException. insert, update and delete change
 * nothing.
 */
package com.mivorio.dev847738.app1022490;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {

	private AssetManager assetManager;
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		// Every URI is reported as image/jpeg, whatever the asset holds.
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		assetManager = getContext().getAssets();
		return true;
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// For example, a path of /img/a.jpg gives the asset name img/a.jpg. An asset that openFd
		// cannot open leaves size at 0.
		String filename = uri.getPath().substring(1);
		long size = 0;
		if (filename != null) {
			try {
				AssetFileDescriptor afd = assetManager.openFd(filename);
				if (afd != null) {
					size = afd.getLength();
					afd.close();
				}
			} catch (IOException e) {
			}
		}
		MatrixCursor cursor;
		// With size 0 the SIZE column is left out entirely rather than reported as 0. In both
		// layouts the last path segment fills both the display name and _data.
		if (size == 0)
			cursor = new MatrixCursor(new String[] { OpenableColumns.DISPLAY_NAME, "mime_type", "_data" });
		else
			cursor = new MatrixCursor(new String[] { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, "mime_type", "_data" });
		if (size == 0)
			cursor.addRow(new Object[] { uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment() });
		else
			cursor.addRow(new Object[] { uri.getLastPathSegment(), size, "image/jpeg", uri.getLastPathSegment() });
		return cursor;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return null;
	}

	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
		String filename = uri.getPath().substring(1);
		if (filename != null) {
			try {
				return assetManager.openFd(filename);
			} catch (IOException e) {
			}
		}
		// Reached when the asset cannot be opened; the message comes from a string resource that
		// includes the URI.
		throw new FileNotFoundException(buildNotFoundMessage(uri));
	}

	@Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
		String filename = uri.getPath().substring(1);
		if (filename != null) {
			try {
				return assetManager.openFd(filename);
			} catch (IOException e) {
			}
		}
		throw new FileNotFoundException(buildNotFoundMessage(uri));
	}

	private static String buildNotFoundMessage(Uri uri) {
		return MivorioApplication.getInstance().getString(R.string.unable_to_open_file, uri);
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
