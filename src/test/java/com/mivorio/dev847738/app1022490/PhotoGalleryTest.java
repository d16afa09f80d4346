/*
 * Robolectric tests of the photo grid. Thumbnails must load and size to the column width, a tap
 * opens the viewer at that index, and Share hands out a content URI that another app can query and
 * open. Set-as-wallpaper copies the photo into public Pictures, registers it with LegacyMediaStore
 * and offers an attach-data chooser, and asks for storage permission first where it is not
 * granted. The long-press menu is built by contextMenu from the grid child at a position: item 0
 * sets the photo as wallpaper and item 1 shares it.
 */
package com.mivorio.dev847738.app1022490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest
{
	/**
	 * The asset provider's authority followed by the asset path of the photo at grid position 1.
	 */
	private static final String SHARED_URI = "content://com.mivorio.dev847738.app1022490.provider.FileAssetProvider/Photogallery_1579226617_3488450ce0/gallery_3/green.jpg";

	@Test
	public void theGridShowsEveryThumbnailAndATapOpensThatPhoto() throws Exception
	{
		Photogallery_1579226617_3488450ce0 gallery = Robolectric.setupActivity(Photogallery_1579226617_3488450ce0.class);
		RecyclerView recycler = gallery.findViewById(R.id.recycler);

		// 320 px wide: columns a third of the shorter side wide, one more where that leaves a gap.
		assertEquals(4, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
		// Four photos in four spans make one row, so every item has a laid-out child that
		// getChildAt can reach.
		assertEquals(4, recycler.getAdapter().getItemCount());
		for (int i = 0; i < 4; i++)
		{
			ImageView thumbnail = recycler.getChildAt(i).findViewById(R.id.thumbnail);
			// Thumbnails load off the main thread. The loop sleeps 10 ms and drains the main
			// looper up to 200 times, about two seconds, before the check.
			for (int wait = 0; thumbnail.getDrawable() == null && wait < 200; wait++)
			{
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertNotNull(thumbnail.getDrawable());
			// 80 px is the 320 px width split over the 4 spans.
			assertEquals(80, thumbnail.getLayoutParams().width);
		}

		// Tapping child 2 must pass 2 as index_position to the viewer.
		recycler.getChildAt(2).performClick();
		Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Photogallery_1579226617_3488450ce0_Content.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("index_position", -1));
	}

	@Test
	public void shareSendsThePhotoThroughTheAssetProvider()
	{
		Photogallery_1579226617_3488450ce0 gallery = Robolectric.setupActivity(Photogallery_1579226617_3488450ce0.class);
		// Menu item 1 is Share, and position 1 is the photo behind SHARED_URI.
		gallery.onContextItemSelected(contextMenu(gallery, 1).getItem(1));

		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.parse(SHARED_URI), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void anotherAppQueriesAndOpensTheSharedPhoto() throws Exception
	{
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// The real length of the asset, which the provider's SIZE column and opened descriptor
		// must both report.
		AssetFileDescriptor asset = RuntimeEnvironment.getApplication().getAssets().openFd("Photogallery_1579226617_3488450ce0/gallery_3/green.jpg");
		long size = asset.getLength();
		asset.close();

		// With a null projection, the provider still returns display name, size and mime_type for
		// the URI.
		Cursor cursor = resolver.query(Uri.parse(SHARED_URI), null, null, null, null);
		assertTrue(cursor.moveToFirst());
		assertEquals("green.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
		assertEquals(size, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
		assertEquals("image/jpeg", cursor.getString(cursor.getColumnIndex("mime_type")));
		cursor.close();

		AssetFileDescriptor file = resolver.openAssetFileDescriptor(Uri.parse(SHARED_URI), "r");
		assertEquals(size, file.getLength());
		file.close();

		// A path under the same folder that has no asset behind it.
		String missing = "content://com.mivorio.dev847738.app1022490.provider.FileAssetProvider/Photogallery_1579226617_3488450ce0/gallery_3/missing.jpg";
		try
		{
			resolver.openAssetFileDescriptor(Uri.parse(missing), "r");
			fail();
		}
		catch (FileNotFoundException e)
		{
			// Opening it fails with FileNotFoundException whose message is "Unable to open "
			// followed by the URI.
			assertEquals("Unable to open " + missing, e.getMessage());
		}
	}

	@Test
	public void setAsWallpaperWithThePermissionCopiesThePhotoAndOffersSetAs()
	{
		// The write permission is granted up front, so the copy runs without a permission request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// LegacyMediaStore accepts path inserts and returns ids counting from 1 in insert order,
		// which the /1 and /2 checks below rely on.
		LegacyMediaStore.install();
		Photogallery_1579226617_3488450ce0 gallery = Robolectric.setupActivity(Photogallery_1579226617_3488450ce0.class);
		gallery.onContextItemSelected(contextMenu(gallery, 2).getItem(0));

		// The copy goes under public Pictures, in the "Example Radio" folder, named wallpaper.jpg.
		File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Example Radio/wallpaper.jpg");
		assertTrue(copy.length() > 0);
		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		// The attach intent points at the first media-store row, id 1.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", attach.getDataString());

		// A second time, the photo is copied again, under a name of its own.
		gallery.onContextItemSelected(contextMenu(gallery, 2).getItem(0));
		attach = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The existing wallpaper.jpg is kept, and the second copy becomes wallpaper1.jpg,
		// registered as row 2.
		assertTrue(new File(copy.getParentFile(), "wallpaper1.jpg").exists());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2", attach.getDataString());
	}

	@Test
	public void setAsWallpaperWithoutThePermissionAsksForIt()
	{
		// Denying the permission makes Set-as-wallpaper request it instead of copying.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		LegacyMediaStore.install();
		Photogallery_1579226617_3488450ce0 gallery = Robolectric.setupActivity(Photogallery_1579226617_3488450ce0.class);
		gallery.onContextItemSelected(contextMenu(gallery, 2).getItem(0));

		// The wallpaper action requests the permission with request code 2, which the result calls
		// below reuse.
		assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
		// Clearing the started queue means the null check below sees only what the denied result
		// starts.
		shadowOf(gallery).clearNextStartedActivities();
		// A denied result must start nothing.
		gallery.onRequestPermissionsResult(2, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
		assertNull(shadowOf(gallery).getNextStartedActivity());

		// Where Android wants a rationale, the dialog comes first and its OK asks again.
		shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
		gallery.onContextItemSelected(contextMenu(gallery, 2).getItem(0));
		AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(rationale.isShowing());
		rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The OK button's handler runs through the main looper, so it is drained before the new
		// request is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
		shadowOf(gallery).clearNextStartedActivities();

		// A granted result resumes the pending wallpaper action and starts the attach chooser.
		gallery.onRequestPermissionsResult(2, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(gallery).getNextStartedActivity().getAction());
	}

	/** The long-press menu of the photo at a position, as the grid builds it. */
	private static ContextMenuBuilder contextMenu(Photogallery_1579226617_3488450ce0 gallery, int position)
	{
		// The menu is created from the laid-out child at that position, so the position must be on
		// screen, here 0 to 3.
		RecyclerView recycler = gallery.findViewById(R.id.recycler);
		ContextMenuBuilder menu = new ContextMenuBuilder(gallery);
		recycler.getChildAt(position).createContextMenu(menu);
		return menu;
	}
}
