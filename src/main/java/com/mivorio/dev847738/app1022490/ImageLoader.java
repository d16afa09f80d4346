/*
 * Decodes asset images on one background thread and keeps recent ones in memory. load answers from
 * the cache at once, or else queues a decode whose result is cached and handed to the callback on
 * the main thread. One instance, built from the application context, serves every caller.
 */
package com.mivorio.dev847738.app1022490;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the assets off the main thread, and keeps the recent ones.
 */
public final class ImageLoader
{
	private static ImageLoader instance;

	private final AssetManager assets;
	private final Resources resources;
	/**
	 * With no sizeOf override the cache counts entries, so it holds up to 32 images whatever their
	 * byte size, and it drops the least recently used one first.
	 */
	private final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>(32);
	/**
	 * A single thread runs decodes one at a time, in the order they were requested.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private ImageLoader(Context context)
	{
		assets = context.getAssets();
		resources = context.getResources();
	}

	public static synchronized ImageLoader getInstance(Context context)
	{
		if (instance == null)
		{
			// The application context keeps this long-lived instance from holding on to a screen.
			instance = new ImageLoader(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * @return the image at once where it is kept, else null, and the callback gets it once loaded
	 */
	public BitmapDrawable load(final String fileName, final ImageLoadCallback callback)
	{
		BitmapDrawable cached = cache.get(fileName);
		if (cached != null)
		{
			return cached;
		}
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				final BitmapDrawable drawable = decode(fileName);
				if (drawable == null)
				{
					// A file that could not be opened is neither cached nor reported, so its view
					// keeps the tag and its current image.
					return;
				}
				cache.put(fileName, drawable);
				// The callback changes a view, which has to happen on the main thread.
				mainHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						callback.onImageLoaded(drawable);
					}
				});
			}
		});
		return null;
	}

	private BitmapDrawable decode(String fileName)
	{
		InputStream in = null;
		try
		{
			in = assets.open(fileName);
			return new BitmapDrawable(resources, BitmapFactory.decodeStream(in));
		}
		catch (IOException e)
		{
			Log.e("ImageLoader", "Could not load " + fileName, e);
			return null;
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}
}
