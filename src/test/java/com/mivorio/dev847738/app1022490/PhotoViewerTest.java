/*
 * Robolectric tests of the photo viewer. It opens at index_position with that photo's title,
 * caption and image, and hiding captions applies to every page and survives recreation. Share
 * offers a copy in the app's files directory through a file provider and starts nothing where the
 * copy cannot be written. Set-as-wallpaper works from both the toolbar and the long-press menu,
 * and is left out of the toolbar menu when the user is barred from setting wallpaper. Pages are
 * found by matching their title text, through page.
 */
package com.mivorio.dev847738.app1022490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.UserManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest
{
	@Test
	public void opensAtTheTappedPhotoWithItsTitleAndCaption() throws Exception
	{
		// Opens the viewer at index 2.
		Photogallery_1579226617_3488450ce0_Content viewer = open(2).get();

		// The pager starts on the index passed in index_position.
		assertEquals(2, ((PhotoViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
		View page = page(viewer, 2);
		assertEquals("Blue", ((TextView) page.findViewById(R.id.photo_title)).getText().toString());
		assertEquals("A blue placeholder photo.", ((TextView) page.findViewById(R.id.photo_caption)).getText().toString());
		ImageView photo = page.findViewById(R.id.photo);
		// The full image loads off the main thread. The loop waits in 10 ms steps, draining the
		// main looper, for up to about two seconds.
		for (int wait = 0; photo.getDrawable() == null && wait < 200; wait++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(photo.getDrawable());
	}

	@Test
	public void captionsHideAndShowOnEveryPageAndStaySoAcrossRecreation()
	{
		ActivityController<Photogallery_1579226617_3488450ce0_Content> controller = open(2);

		shadowOf(controller.get()).clickMenuItem(R.id.captions);
		// Advances the main looper clock one second so delayed work from the toggle runs before
		// the captions are checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Pages 1 and 3, the pager's neighbours of page 2, must hide their captions as well, not
		// just the page on screen.
		for (int position = 1; position <= 3; position++)
		{
			assertEquals(View.GONE, page(controller.get(), position).findViewById(R.id.caption_layout).getVisibility());
		}

		// After recreation the new activity must still have its captions hidden, so the setting
		// outlives the activity.
		controller.recreate();
		assertEquals(View.GONE, page(controller.get(), 2).findViewById(R.id.caption_layout).getVisibility());

		shadowOf(controller.get()).clickMenuItem(R.id.captions);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, page(controller.get(), 2).findViewById(R.id.caption_layout).getVisibility());
	}

	@Test
	public void shareOffersACopyOfThePhotoThroughTheFileProvider() throws Exception
	{
		Photogallery_1579226617_3488450ce0_Content viewer = open(1).get();
		shadowOf(viewer).clickMenuItem(R.id.share);

		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The receiving app gets read access to the URI through the grant flag.
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The URI is the file provider's authority, the "files" path, then the copy's file name.
		assertEquals("content://com.mivorio.dev847738.app1022490.provider/files/" + uri.getLastPathSegment(), uri.toString());
		assertTrue(uri.getLastPathSegment().endsWith(".jpg"));

		// The shared copy lives in the files directory under the URI's last segment.
		File copy = new File(viewer.getFilesDir(), uri.getLastPathSegment());
		InputStream shared = viewer.getContentResolver().openInputStream(uri);
		assertEquals(copy.length(), shared.available());
		// Photo 1 is green.jpg, so the copy must have the asset's exact length.
		assertEquals(viewer.getAssets().openFd("Photogallery_1579226617_3488450ce0/gallery_3/green.jpg").getLength(), copy.length());
		shared.close();

		// Where the copy cannot be written, Share starts nothing.
		File filesDir = viewer.getFilesDir();
		for (File file : filesDir.listFiles())
		{
			file.delete();
		}
		assertTrue(filesDir.delete() && filesDir.createNewFile());
		shadowOf(viewer).clickMenuItem(R.id.share);
		// When the copy fails, no chooser starts.
		assertNull(shadowOf(viewer).getNextStartedActivity());
	}

	@Test
	public void setAsWallpaperFromTheMenuOrTheLongPressMenuWhereTheDeviceAllowsIt()
	{
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		LegacyMediaStore.install();
		Photogallery_1579226617_3488450ce0_Content viewer = open(3).get();

		// The toolbar item registers the photo as media-store row 1.
		shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
		Intent attach = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", attach.getDataString());

		ContextMenuBuilder menu = new ContextMenuBuilder(viewer);
		page(viewer, 3).createContextMenu(menu);
		// The long-press menu has two items, and item 0 sets the wallpaper, making row 2.
		assertEquals(2, menu.size());
		viewer.onContextItemSelected(menu.getItem(0));
		attach = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2", attach.getDataString());

		// With DISALLOW_SET_WALLPAPER set for the current user, a viewer opened afterwards builds
		// its menu without the wallpaper item.
		shadowOf(viewer.getSystemService(UserManager.class)).setUserRestriction(android.os.Process.myUserHandle(), UserManager.DISALLOW_SET_WALLPAPER, true);
		Photogallery_1579226617_3488450ce0_Content restricted = open(3).get();
		assertNull(((Toolbar) restricted.findViewById(R.id.toolbar)).getMenu().findItem(R.id.set_as_wallpaper));
		// Share stays in the menu, so only the wallpaper item depends on the restriction.
		assertNotNull(((Toolbar) restricted.findViewById(R.id.toolbar)).getMenu().findItem(R.id.share));
	}

	/**
	 * Builds the viewer with the index extra and takes it through setup. It then drains the main
	 * looper so work posted during setup, such as the pager's pages, has run.
	 */
	private static ActivityController<Photogallery_1579226617_3488450ce0_Content> open(int index)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photogallery_1579226617_3488450ce0_Content.class).putExtra("index_position", index);
		ActivityController<Photogallery_1579226617_3488450ce0_Content> controller = Robolectric.buildActivity(Photogallery_1579226617_3488450ce0_Content.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/** The view of the page that shows the photo at a position. */
	private static View page(Photogallery_1579226617_3488450ce0_Content viewer, int position)
	{
		// Pages are found by the title at the same position in photo_titles. If no created
		// fragment view shows it, as when the pager has not built that page, AssertionError is
		// thrown.
		String title = viewer.getResources().getStringArray(R.array.Photogallery_1579226617_3488450ce0_photo_titles)[position];
		for (Fragment fragment : viewer.getSupportFragmentManager().getFragments())
		{
			View view = fragment.getView();
			if (view != null && title.equals(((TextView) view.findViewById(R.id.photo_title)).getText().toString()))
			{
				return view;
			}
		}
		throw new AssertionError("no page at " + position);
	}
}
