/*
 * Shows a grid or list of photo thumbnails read from bundled assets, and offers a context menu per
 * photo to set it as wallpaper or share it. onCreate sizes the columns, picks a layout manager and
 * attaches a PhotoAdapter, whose view holders send taps back here through PhotoClickListener and
 * build the context menu with the list position as the item id. onContextItemSelected reads the
 * group id to choose the action. The wallpaper action may first ask for storage permission,
 * keeping the position in pendingItemId until onRequestPermissionsResult. wallpaperPending is
 * shared with the wallpaper-change receiver so that a success toast follows a wallpaper this
 * activity set directly.
 */
package com.mivorio.dev847738.app1022490;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Photogallery_1579226617_3488450ce0 extends MivorioActivity implements PhotoClickListener {
	
	/**
	 * Static and computed once when the class loads, so the nested static view holder can read it;
	 * it hides the wallpaper menu entry and also stops the wallpaper handlers from doing anything.
	 */
	private static boolean wallpaperEnabled = !IntentUtils.isDisabled();
	private static boolean shareEnabled = true;

	// Parent Navigation
	private static ParentChecker parentChecker = new ParentChecker();
	/**
	 * Class names from a string array resource, used together with isParentReachable for parent
	 * navigation.
	 */
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	protected boolean isParentReachable() {
		return parentChecker.isReachable(this, "material");
	}

	/**
	 * -1 means the theme index has not yet been fetched for this instance.
	 */
	private int themeIndex = -1;
	private int lastIndex = -1;
	
	protected RecyclerView recyclerView;
	PhotoAdapter adapter;
	protected RecyclerView.LayoutManager layoutManager;

	// Analytics
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Photogallery_1579226617_3488450ce0_activity_title);
	}
	protected String getActivityTypeForAnalytics() {
		return "Photo Index";
	}

	public Photogallery_1579226617_3488450ce0() {
		super();
	}

	protected void setContentView() {
		setContentView(R.layout.photo_index_main);
	}

	protected boolean isDetailActivity() {
		return false;
	}

	protected boolean isToolbarEnabled() {
		return true;
	}

	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	/**
	 * Registers the wallpaper receiver here and unregisters it in onDestroy; the two calls must
	 * stay paired or the receiver leaks or unregistering throws.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter wallpaperChangeFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		this.registerReceiver(wallpaperReceiver, wallpaperChangeFilter);
		// The theme index is fetched only once per instance.
		if (themeIndex == -1) {
			themeIndex = AdConfig.getThemeIndex(this);
		}
		setToolbarTitle(R.string.Photogallery_1579226617_3488450ce0_activity_title);
		recyclerView = findViewById(R.id.recycler);
		if (recyclerView != null) {
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			int screenWidth = display.getWidth();
			int screenHeight = display.getHeight();
		    // The column width starts at a third of the smaller screen side, the count is rounded
		    // up, and the width is then stretched to fill the screen. For example, 1080x1000 gives
		    // min(360, 333) = 333, so 1080 / 333 = 3, which is below 3.24 and so becomes 4, and
		    // the width becomes 1080 / 4 = 270.
		    columnWidth = Math.min(screenWidth / 3, screenHeight / 3);
		    columnCount = screenWidth / columnWidth;
		    if (columnCount < ((double)screenWidth / (double)columnWidth)) {
		    	columnCount++;
		    }
			columnWidth = screenWidth / columnCount;
			recyclerView.setHasFixedSize(true);
			// layoutType is initialised to 1 before onCreate runs, so a grid is used; 0 and any
			// other value give a single-column list.
			switch (layoutType) {
				case 0:
					layoutManager = new LinearLayoutManager(this);
					break;
				case 1:
					layoutManager = new GridLayoutManager(this, columnCount);
					break;
				default:
					layoutManager = new LinearLayoutManager(this);
					break;
			}
			recyclerView.setLayoutManager(layoutManager);
			adapter = new PhotoAdapter(this, columnWidth, this);
			// Spacing between cells is added only for the grid layout.
			if (layoutType == 1) {
				SpacingItemDecoration decoration = new SpacingItemDecoration(this, 4.0F);
				recyclerView.addItemDecoration(decoration);
			}
			recyclerView.setAdapter(adapter);
		}
		LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
		// The same ad load runs again in onDelayedAdLoad.
		AdLoader.load(this, contentAdLayout);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
        super.onBackPressed();
	}

	@Override
	public void onDelayedAdLoad() {
		// Loads the content ad into the same layout that onCreate used.
		super.onDelayedAdLoad();
		LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
		AdLoader.load(this, contentAdLayout);
	}

	// Copies an asset to the given file
	private static void copyStream(AssetFileDescriptor assetFileDescriptor, File destinationFile) throws IOException {
		InputStream in = null;
		OutputStream out = null;
	
		try {
			byte[] buffer = new byte[8192];
			int read;
	
			in = new BufferedInputStream(assetFileDescriptor.createInputStream());
	
			out = new BufferedOutputStream(new FileOutputStream(destinationFile));
	
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
	
		} catch (IOException ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
				throw ex;
			}
		}
	}

	/**
	 * Static nested adapter, so it can reach the activity's static flags but none of its instance
	 * state; every dependency arrives through the constructor.
	 */
	public static final class PhotoAdapter extends RecyclerView.Adapter {
		
		/**
		 * Names the thumbnails to show. getPhotoPath indexes a different array with the same
		 * position, so entries in the two arrays correspond by index.
		 */
		int photoFilesArrayRes = R.array.Photogallery_1579226617_3488450ce0_photo_index_files;

		// Images
		private ImageLoader imageLoader = null;
		private final LayoutInflater inflater;
		Resources resources;
		String[] photoFiles;
		private int itemSize;
		private PhotoClickListener clickListener;

		/**
		 * Holds one square thumbnail. Taps and context-menu requests are reported with the
		 * holder's current adapter position, not the position it was bound at.
		 */
		public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
			private PhotoClickListener clickListener;
			ImageView thumbnail = null;

			public PhotoViewHolder(View view, int itemSize, PhotoClickListener clickListener) {
				super(view);
				this.clickListener = clickListener;
				view.setOnClickListener(this);
				// The context menu listener is attached only when at least one menu action is
				// enabled, so no empty menu appears.
				if(wallpaperEnabled || shareEnabled)
					view.setOnCreateContextMenuListener(this);
				this.thumbnail = view.findViewById(R.id.thumbnail);
				if (this.thumbnail != null) {
					// Each cell is a square of itemSize pixels, the column width computed in
					// onCreate.
					this.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
				}
			}

			@Override
			public void onClick(View view) {
				if (clickListener != null) {
					// getAdapterPosition returns -1 (NO_POSITION) while the holder is not bound to
					// an item.
					int position = getAdapterPosition();
					clickListener.onPhotoClick(position);
				}
			}
			@Override
			public void onCreateContextMenu(ContextMenu menu,View v, ContextMenu.ContextMenuInfo menuInfo) {
				// The group id encodes the action (1 wallpaper, 3 share) and the item id carries
				// the position; onContextItemSelected decodes both, and sends an id of -1 on to
				// the superclass.
				int position =  getAdapterPosition();
				menu.setHeaderTitle(R.string.photo_context_menu_title);
				if (wallpaperEnabled) {
					menu.add(1, position, Menu.NONE, R.string.photo_context_menu_wallpaper);
				}
				if (shareEnabled) {
					menu.add(3, position, Menu.NONE, R.string.photo_context_menu_share);
				}
			}

		}
	
		@Override public final int getItemCount() {
			// Item count is the length of the thumbnail name array read in the constructor.
			return photoFiles.length;
		}

		public PhotoAdapter(Context context, int itemSize, PhotoClickListener clickListener) {
			this.inflater = LayoutInflater.from(context);
			this.imageLoader = ImageLoader.getInstance(context);
			resources = context.getResources();
			// File names are read once here; later changes to the resource are not picked up by
			// this adapter.
			photoFiles = resources.getStringArray(photoFilesArrayRes);
			this.itemSize = itemSize;
			this.clickListener = clickListener;
		}

		@Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The holder gets the same itemSize and listener for every cell, so all cells share
			// one size.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);
			PhotoViewHolder holder = new PhotoViewHolder(view, itemSize, clickListener);
			return holder;
		}

		@Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			PhotoViewHolder photoViewHolder = (PhotoViewHolder)holder;
			if (photoViewHolder != null && photoViewHolder.thumbnail != null) {
				// Paths are relative to the assets root, in the folder that getPhotoPath also
				// uses.
				String fileName = "Photogallery_1579226617_3488450ce0/gallery_3/" + photoFiles[position];
				ImageLoadCallback callback = new ImageLoadCallback(photoViewHolder.thumbnail, fileName);
				// The tag holds the path during the load. When load returns a drawable at once it
				// is shown and the tag is cleared; otherwise the image is left to the callback
				// built with this view and path.
				photoViewHolder.thumbnail.setTag(fileName);
				BitmapDrawable drawable = imageLoader.load(fileName, callback);
				if (drawable != null) {
					photoViewHolder.thumbnail.setImageDrawable(drawable);
					photoViewHolder.thumbnail.setTag(null);
				}
			}
		}
	}
		
	/**
	 * Handles context-menu choices made on thumbnails, using the group and item ids set in
	 * PhotoViewHolder.
	 */
	public boolean onContextItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == -1) {
			return super.onContextItemSelected(item);
		}
		switch(item.getGroupId()) {
			case 1:
				if (wallpaperEnabled) {
					// The position is kept in a field because a permission answer comes back later
					// in onRequestPermissionsResult, which reads it from there.
					pendingItemId = id;
					// Code 2 is the value that onRequestPermissionsResult matches before it sets
					// the wallpaper.
					this.permissionRequestCode = 2;
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						// When Android advises a rationale, a dialog explains the request first.
						// Only the positive button asks for the permission; the negative button
						// leaves things as they are.
						if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							String rationale = getString(R.string.file_save_permission_request);
							DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
										case Dialog.BUTTON_POSITIVE:
											ActivityCompat.requestPermissions(Photogallery_1579226617_3488450ce0.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
								            break;
										case Dialog.BUTTON_NEGATIVE:
											break;
									}
								}
							};
							AlertDialog dialog = new AlertDialog.Builder(this)
									.setMessage(rationale)
									.setPositiveButton(android.R.string.ok, listener)
									.setNegativeButton(android.R.string.cancel, listener)
									.create();
							dialog.show();
						} else {
							ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
						}
					} else {
						// Permission has already been granted
						setAsWallpaper(pendingItemId);
					}
				}
				return true;

			// Group 2 is consumed with no action.
			case 2:
				return true;

			case 3:
				if (shareEnabled) {
					Intent shareIntent = null;
					if (shareEnabled) {
						Intent sharingIntent = new Intent(Intent.ACTION_SEND);
						sharingIntent.setType("image/jpeg");
						String imagePath = getPhotoPath(id);
						if (imagePath != "") {
							// The share stream points the content URI at the asset path under this
							// app's provider authority, so the receiving app reads the image from
							// the asset rather than from a copied file.
							sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev847738.app1022490.provider.FileAssetProvider/" + imagePath));
							shareIntent = Intent.createChooser(sharingIntent, getString(R.string.share_using));
						}
					}
					if (shareIntent != null) {
						startActivity(shareIntent);
					}
				}
				return true;

			default:
				return super.onContextItemSelected(item);
		}
	}
	
	/**
	 * Position waiting for the storage-permission answer.
	 */
	private int pendingItemId;
	int permissionRequestCode;
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		 switch (requestCode) {
	        case 2:
	            // The wallpaper is set only if the first result is granted; a denied or cancelled
	            // request, which gives an empty array, does nothing.
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					setAsWallpaper(pendingItemId);
            	}
	            return;
	        default:
	            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    }
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns the asset path for a position, or the empty string when the name at that position is
	 * empty. Callers compare against that empty string before using the path.
	 */
	private String getPhotoPath(int position) {
		String photoPath = "";
		String[] assetFileNames = this.getResources().getStringArray(R.array.Photogallery_1579226617_3488450ce0_photo_files);
		if (assetFileNames[position] != "") {
			photoPath = "Photogallery_1579226617_3488450ce0/gallery_3/" + assetFileNames[position];
		}
		return photoPath;
	}

	/**
	 * Two routes: below Gingerbread, where wallpaper support is not flagged as unsupported, the
	 * asset stream is written straight to WallpaperManager; every other case goes through
	 * setPictureAs and a chooser.
	 */
	private void setAsWallpaper(int position) {
		if (wallpaperEnabled) {
			if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) && !WallpaperSupport.isUnsupported()) {
				String imagePath = getPhotoPath(position);
				if (imagePath != "") {
			        try {
			        	// Set before setStream so the receiver's success toast fires; it is
			        	// cleared again if the write fails, so no false success toast follows.
			        	wallpaperPending = true;
			        	Resources resources = this.getResources();
			        	AssetManager assetManager = resources.getAssets();
			        	InputStream imageStream = assetManager.open(imagePath);
			            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
						try {
							wallpaperManager.setStream(imageStream);
						} finally {
							imageStream.close();
						}
						
						// Track wallpaper setting
						Analytics.logEvent("Photo", "Set as wallpaper", imagePath);
					} catch (IOException e) {
						wallpaperPending = false;
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
			} else {
				setPictureAs(position);
			}
		}
	}
	
	/**
	 * Copies the photo into the public Pictures folder, finds or creates its MediaStore entry, and
	 * offers it through an ACTION_ATTACH_DATA chooser with read and write URI grants. If no
	 * activity can take it, it either shows the WallpaperSupport prompt or writes the asset
	 * straight to WallpaperManager.
	 */
	private void setPictureAs(int position) {
		if (wallpaperEnabled) {
			String imagePath = getPhotoPath(position);
			if (imagePath != "") {
				Uri photoUri = copyPhotoToPictures(position, wallpaperEnabled);
				// The MediaStore URI is used instead of the file URI; when none can be found or
				// created, nothing is launched.
				Uri data = getMediaStoreUri(this, new File(photoUri.getPath()));
				if (data != null) {
					Intent intent = new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(data, "image/*");
					intent.putExtra("mimeType", "image/*");
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					Intent chooserIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
					// NEW_TASK lets the chosen app start in its own task.
					chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Track Picture setting
					Analytics.logEvent("Photo", "Set picture as", imagePath);
					try {
						startActivity(chooserIntent);
					} catch (ActivityNotFoundException e) {
						if (WallpaperSupport.hasRequestPrompt()) {
							WallpaperSupport.requestPrompt(this);
						} else {
							// No activity can take the picture, so set it as wallpaper directly
							try {
								if (imagePath != "") {
									try {
										wallpaperPending = true;
										InputStream imageStream = getResources().getAssets().open(imagePath);
										try {
											WallpaperManager.getInstance(this).setStream(imageStream);
										} finally {
											imageStream.close();
										}
										Analytics.logEvent("Photo", "Set as wallpaper", imagePath);
									} catch (IOException ioException) {
										wallpaperPending = false;
										Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									}
								}
							} catch (NullPointerException nullPointerException) {
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Get the URI used by the MediaStore to retrieve a media resource from a file.
	 * @param context context used to interact with the ContentResolver.
	 * @param file file for which the MediaStore reference is requested.
	 * @return the URI used by the MediaStore to retrieve a media resource or null, if it's not available.
	 */
	private static Uri getMediaStoreUri(Context context, File file)  {
	    // Looks up an existing MediaStore row by the DATA column and builds its URI from the _ID.
	    // If there is no row but the file exists, a new row is inserted; otherwise null is
	    // returned. The cursor is closed on every path.
	    Uri uri = null;
	    String filePath = file.getAbsolutePath();
	    Cursor cursor = context.getContentResolver().query(
	            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{ MediaStore.Images.Media._ID },
	            MediaStore.Images.Media.DATA + "=? ",
	            new String[]{ filePath }, null);
	    if (cursor != null && cursor.moveToFirst()) {
	        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
	        uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
	    } else if (file.exists()) {
	        ContentValues values = new ContentValues();
	        values.put(MediaStore.Images.Media.DATA, filePath);
	        uri = context.getContentResolver().insert(
	                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	    }
	    if (cursor != null)
	        cursor.close();
	    return uri;
	}
	
	private static String uniqueFileName(String directory, String desiredName, String extension) {
		int versionNumber = 0;
		String newName = desiredName + extension;
		File newNameFile = new File(directory, newName);
		while (newNameFile.exists()) {
			versionNumber++;
			newName = desiredName + versionNumber + extension;
			newNameFile = new File(directory, newName);
		}
		return "file://" + directory + File.separator + newName;
	}
	
	private Uri copyPhotoToPictures(int position, boolean copyAsWallpaper) {
		String internalAssetFileName = getPhotoPath(position);
		Uri destinationUri = null;
		File destination = null;
		
		if (internalAssetFileName == "") return null;

		final Uri photoUri = Uri.parse(internalAssetFileName);
		// Get root of sd card
		// Create name for new file
		if (photoUri != null) {
			String filename = photoUri.getLastPathSegment();
			// The extension keeps its dot, so "photo.png" gives ".png".
			String extension = filename.substring(filename.lastIndexOf("."));
			String newname = filename;

			if (copyAsWallpaper) {
				// Wallpaper copies are named "wallpaper" plus the asset's extension, so repeated
				// saves become wallpaper.ext, wallpaper1.ext and so on.
				newname = "wallpaper";
				// When setting wallpaper change file name too
				if (filename != null && !"".equals(filename)) {
					extension = filename.substring(filename.lastIndexOf("."));
				} else {
					newname = "wallpaper";
					extension = ".jpg";
				}
			} else {
				if (filename == null || "".equals(filename)) {
					newname = "image";
					extension = ".jpg";
				}
			}
			File sdCard;
			// From API 8 the public Pictures directory comes from the Environment API; before that
			// the same path is built from the storage root.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				sdCard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Example Radio");
			} else {
				sdCard = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Example Radio");
			}
						
			// mkdirs creates any missing parent folders too.
			if (!sdCard.exists()) {
				sdCard.mkdirs();
			}
			
			String destPath = sdCard.getAbsolutePath();
			// Get unique file in Environment.DIRECTORY_PICTURES
			if (destPath != null) {
				destPath = uniqueFileName(destPath, newname, extension);
				
			}
			if (destPath != null) {
				destinationUri = Uri.parse(destPath);
				if (destinationUri != null) {
					destination = new File(destinationUri.getPath());
				}
			}
			if (destination != null) {
				// Copy asset file

				AssetManager assetManager = this.getResources().getAssets();
				AssetFileDescriptor assetFileDescriptor;
				try {
					// openFd needs the asset stored uncompressed. On an IOException the partial copy
					// is deleted and a toast tells of it; the destination URI is still returned.
					assetFileDescriptor = assetManager.openFd(internalAssetFileName);
					copyStream(assetFileDescriptor, destination);
					// Tell media provider that there is a new file available
					
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destinationUri);
					sendBroadcast(intent);

				} catch (IOException e) {
					e.printStackTrace();
					destination.delete();
					Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
				}
			}
		}
		return destinationUri;
	}

	// Wallpaper
	private boolean wallpaperPending = false;
	
	private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
	
	/**
	 * An inner (non-static) class so it can read and clear the activity's wallpaperPending.
	 * Wallpaper changes made while nothing is pending produce no toast.
	 */
	final class WallpaperChangeReceiver extends BroadcastReceiver {
	    @Override
	    public final void onReceive(Context context, Intent intent) {
	        if (wallpaperPending) {
	        	Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
	        	wallpaperPending = false;
	        }
	    }
	};
    /**
     * Thumbnail edge length in pixels, set in onCreate and handed to the adapter.
     */
    private int columnWidth = 0;

	
	@Override
	public final void onPhotoClick(int position) {
		try {
			// The detail activity is looked up by name; if the class cannot be found the exception
			// is swallowed and the tap does nothing.
			Class<?> activityClass = Class.forName("com.mivorio.dev847738.app1022490.Photogallery_1579226617_3488450ce0_Content");
			Intent intent = new Intent(this, activityClass);
			// CLEAR_TOP reuses an existing detail activity on the back stack instead of stacking
			// another, and index_position tells it which photo to show.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			ActivityLauncher.launch(this, intent);
		} catch (ClassNotFoundException exception) {
		}
	}
	
	// Managing Layout
	
    private int layoutType = 1;
    /**
     * Number of grid columns, set in onCreate.
     */
    private int columnCount = 0;
}
