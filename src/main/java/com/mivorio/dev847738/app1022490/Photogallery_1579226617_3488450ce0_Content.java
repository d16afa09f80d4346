/*
 * Shows a swipeable full-screen gallery of photos whose file names, titles and captions come from
 * three parallel string arrays. Each page is a viewer fragment for one asset under a fixed gallery
 * folder. The pager adapter keeps weak references to the fragments it hands out, so the captions
 * toggle can push the shared captionsShown flag to the current page with animation and to other
 * cached pages without it. Share copies the current asset into internal storage and offers it
 * through a FileProvider URI. Set-as-wallpaper needs write-storage permission first, then either
 * streams the asset to WallpaperManager or copies it to the public Pictures folder for a
 * set-picture chooser, with wallpaperPending tying those writes to the change receiver's success
 * toast.
 */
package com.mivorio.dev847738.app1022490;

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
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the pager's own page-change listener, so scrolling and selection re-apply the caption
 * flag to the pages they touch.
 */
public class Photogallery_1579226617_3488450ce0_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {

    int themeIndex = -1;
    /**
     * Static, so one checker is shared by every instance of this activity; isParentReachable
     * passes it this activity and a fixed key.
     */
    private static MivorioActivity.ParentChecker parentChecker = new MivorioActivity.ParentChecker();
    /**
     * Read later by the rationale dialog's click listener; saveCurrentPhoto sets it before any
     * dialog can appear, so the listener always sees the current value.
     */
    private int permissionRequestCode;
    PhotoViewPager viewPager;

    PhotoPagerAdapter adapter;

    /**
     * Always true in the shown code, so onCreate always looks for a starting page in the intent
     * extras.
     */
    private boolean readIndexFromIntent = true;

    /**
     * Fixed once at construction from IntentUtils.isDisabled(). The options item, the context item
     * and both wallpaper paths each check it again before acting.
     */
    private boolean wallpaperEnabled = (!IntentUtils.isDisabled());

    /**
     * Gates the share options item, the share context item and both share intent builders.
     */
    private boolean shareEnabled = true;
    private boolean captionsEnabled = true;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired,
     * because unregisterReceiver throws IllegalArgumentException for a receiver that was never
     * registered.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
    /**
     * Set true just before a direct WallpaperManager write and cleared when that write fails or
     * when the receiver reports the change. The success toast therefore follows only a write
     * started here.
     */
    private boolean wallpaperPending = false;

    @Override
    protected boolean isParentReachable() {

        return parentChecker.isReachable(this, "material");
    }

    @Override
    protected int getDetailOverridesResId() {
        // Maps each unpinned detail style from the base class to its pinned counterpart and passes
        // any other style through unchanged. For example, DetailOverrides_UnpinnedNoImage becomes
        // DetailOverrides_PinnedNoImage.
        int returnVal = super.getDetailOverridesResId();
        if (returnVal == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            returnVal = R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (returnVal == R.style.DetailOverrides_UnpinnedNoImage) {
            returnVal = R.style.DetailOverrides_PinnedNoImage;
        }
        return returnVal;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return this.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Photogallery_1579226617_3488450ce0_activity_title);
    }

    @Override
    protected boolean isDetailActivity() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_main);
    }

    /**
     * Field initializers run in declaration order, so captionsEnabled is already true here.
     * captionsShown is the flag saved under "CaptionState". When captionsEnabled is false the
     * captions item is removed, so the flag can then change only through saved state.
     */
    private boolean captionsShown = captionsEnabled;
    /**
     * Set in onCreate before the adapter is built, so getItem can pass it to each new fragment.
     */
    private ImageLoader imageLoader = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Photogallery_1579226617_3488450ce0_activity_title);

        if (savedInstanceState != null) {
            // A bundle without the key yields true, so captions show by default after a restore.
            captionsShown = savedInstanceState.getBoolean("CaptionState", true);

        } else {
            captionsShown = captionsEnabled;
        }
        imageLoader = ImageLoader.getInstance(this);

        //Create the wallpaper intent filter.
        IntentFilter filter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
        //Register the wallpaper change receiver.
        registerReceiver(wallpaperReceiver, filter);

        // The adapter must be attached before setCurrentItem below, because the pager cannot move
        // to a page it has no adapter for.
        adapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.pager);
        // Converts 16 dp to whole pixels for the current screen density. At density 2.0 the gap
        // between pages is 32 px.
        viewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);


        if (readIndexFromIntent) {
            int index = -1;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Stays -1 when the intent has no extras or no index_position key, and -1 leaves
                // the pager on its first page.
                index = extras.getInt("index_position", -1);
            }

            if (index != -1) {
                // Passing false jumps without animation, so opening on photo 5 shows it at once
                // instead of scrolling past pages 0 to 4.
                viewPager.setCurrentItem(index, false);
            }
        }

        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdSettings.Placement.DEFAULT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        unregisterReceiver(wallpaperReceiver);
    }


    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Loads into the same layout and placement as onCreate.
        AdLoader.load(this, findViewById(R.id.contentAdLayout), AdSettings.Placement.DEFAULT);
    }

    /**
     * Copies the asset for the given page into the app's private files directory and wraps a
     * FileProvider content URI for that copy in an ACTION_SEND intent. It returns null when
     * sharing is off, the index has no asset or any step of the copy fails.
     */
    private Intent createShareIntent(int index) {
        Intent returnVal = null;


        if (shareEnabled) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            String path = getPhotoAssetPath(index);
            if (path != "") {
                // The extension keeps its dot, so "a/b.png" gives ".png".
                String ext = path.substring(path.lastIndexOf("."));

                // Each share writes a new file named after the current clock. A clock of 1234567
                // ms and the path "a/b.png" give "1234567.png".
                String fileName = Long.toString(System.currentTimeMillis()) + ext;
                File file = new File(this.getFilesDir(), fileName);
                OutputStream oS = null;
                InputStream iS = null;
                try {
                    iS = this.getAssets().open(path);
                    byte[] buffer = new byte[1024];
                    int bytes;
                    oS = new FileOutputStream(file);
                    // read returns -1 at the end of the asset, which the greater-than-zero test
                    // also ends on.
                    while ((bytes = iS.read(buffer, 0, buffer.length)) > 0) {
                        oS.write(buffer, 0, bytes);
                    }
                    // Both streams are closed before the URI is made, so the file is fully written
                    // before another app can read it; the finally block closes them again.
                    oS.close();
                    iS.close();
                    // The authority is the package name plus ".provider". getUriForFile throws
                    // IllegalArgumentException when no provider with that authority covers the
                    // file, and that lands in the catch below, so no intent is returned.
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                    // The receiving app needs this grant to open the content URI, because the file
                    // itself sits in private storage.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);

                    // Assigned only after every step has succeeded, so any exception leaves the
                    // result null.
                    returnVal = intent;
                } catch (Exception e) {
                    // No share intent if the photo cannot be copied.
                } finally {
                    try {
                        if (iS != null)
                            iS.close();
                        if (oS != null)
                            oS.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        return returnVal;
    }

    /**
     * Wraps the share intent in a chooser. Returns null whenever createShareIntent does.
     */
    private Intent createShareChooser(int index) {
        Intent returnVal = null;

        if (shareEnabled) {
            Intent intent = createShareIntent(index);
            if (intent != null) {
                returnVal = Intent.createChooser(
                        intent,
                        getString(R.string.share_using));
            }
        }
        return returnVal;
    }

    /**
     * Maps a page index to its asset path, or to the empty string when the index is outside the
     * photo array or the entry is empty. Index 0 with entry "a.jpg" gives
     * "Photogallery_1579226617_3488450ce0/gallery_3/a.jpg".
     */
    private String getPhotoAssetPath(int index) {
        String[] galleryPhotos =
                getResources().
                        getStringArray(
                                R.array.Photogallery_1579226617_3488450ce0_photo_files);
        String photoPath = "";

        if (index >= 0 && index < galleryPhotos.length && galleryPhotos[index] != "") {
            photoPath = "Photogallery_1579226617_3488450ce0/gallery_3/" + galleryPhotos[index];
        }
        return photoPath;
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
    }


    /**
     * The bound check drops positions such as position+1 on the last page. instantiateItem returns
     * the fragment the adapter already holds for that position or builds a new one, and the
     * override below also refreshes the weak-reference map.
     */
    private void updatePhotoFragment(int photoIndex, boolean enabled, boolean animate) {
        if (0 <= photoIndex && photoIndex < adapter.getCount()) {
            PhotoViewerFragment photoFragment = (PhotoViewerFragment) adapter.instantiateItem(viewPager, photoIndex);
            if (null != photoFragment) {
                photoFragment.setCaptionState(enabled, animate);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Both the page being left and the page coming in from the right get the current flag
        // without animation, so a caption never appears or vanishes mid-swipe.
        updatePhotoFragment(position, captionsShown, false);
        updatePhotoFragment(position + 1, captionsShown, false);
    }



    @Override
    public final void onPageSelected(int index) {
        viewPager.scrollCallback = null;

        // A newly selected page gets the flag again in case it was built before the last toggle.
        updatePhotoFragment(index, captionsShown, false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.photo_viewer_options_menu, menu);
        if (menu != null) {
            if (!captionsEnabled) {
                menu.removeItem(R.id.captions);
            }

            // Wallpaper options appear only while wallpaperEnabled is true. The same flag gates
            // the context menu entry and both wallpaper paths.
            if (!wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }

        if (shareEnabled) {
            // Share is added in code, not from the menu resource, so it exists only while
            // shareEnabled is true; it is shown as an action with the share icon.
            MenuItem item = menu.add(0, R.id.share, 0, R.string.options_menu_share);

            if (item != null) {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                if (item != null) {
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    item.setIcon(R.drawable.ic_share_black_24dp);
                }
            }
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.captions:

                // The toggled flag is what new pages receive from getItem and what
                // onSaveInstanceState stores.
                captionsShown = !captionsShown;
                int photoIndex = viewPager.getCurrentItem();

                // Only the visible page animates its caption change.
                updatePhotoFragment(photoIndex, captionsShown, true);

                // Update the caption state of any cached fragments.
                for (int n = 0; n < adapter.getCount(); n++) {
                    Fragment fragment = null;
                    WeakReference<Fragment> reference = adapter.fragments.get(n);
                    if (reference != null) {
                        fragment = reference.get();
                    }
                    PhotoViewerFragment photoFragment = (PhotoViewerFragment) fragment;
                    if (n != photoIndex && null != photoFragment) {
                        photoFragment.setCaptionState(captionsShown, false);
                    }
                }
                return true;

            case R.id.set_as_wallpaper:
                // Goes through the permission check first; the wallpaper is applied only once
                // write access is granted.
                saveCurrentPhoto();
                return true;

            case R.id.share: {
                // Builds the chooser for the visible page; when no intent can be built, the tap is
                // still consumed but nothing starts.
                Intent intent = createShareChooser(viewPager.getCurrentItem());
                if (intent != null) {
                    startActivity(intent);
                }
                return true;
            }


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void saveCurrentPhoto() {
        permissionRequestCode = 2;
        // permissionRequestCode is set to 2 so that the rationale dialog requests with the same code
        // that onRequestPermissionsResult handles as case 2.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // True when the user has turned the request down before, so the reason is explained
            // before asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                showPermissionRationale(getString(R.string.file_save_permission_request), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Both dialog buttons share this listener; only the positive one makes the
                        // request, and cancel just closes the dialog.
                        if (i == DialogInterface.BUTTON_POSITIVE)
                            ActivityCompat.requestPermissions(
                                    Photogallery_1579226617_3488450ce0_Content.this,
                                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                    permissionRequestCode);
                    }
                });
            } else {
                // The literal 2 matches the case handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        2);
            }
        } else {
            applyWallpaper(viewPager.getCurrentItem());
        }
    }

    /**
     * Builds a plain OK/Cancel dialog whose two buttons call the same listener, which tells them
     * apart by the button constant.
     */
    private void showPermissionRationale(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .setNegativeButton(android.R.string.cancel, onClickListener)
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2:
                // An empty result array, which the platform returns when the request is
                // interrupted, is treated the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the page showing when the result arrives.
                    applyWallpaper(viewPager.getCurrentItem());
                }
                break;
            default:
                // Other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Every item added here has id 0, so onContextItemSelected tells them apart by group:
        // group 1 is wallpaper and group 3 is share.
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if (wallpaperEnabled) {
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (shareEnabled) {
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int photoIndex = viewPager.getCurrentItem();
        // AdapterView.INVALID_POSITION is -1; in that case the selection falls through to the base
        // class.
        if (photoIndex != AdapterView.INVALID_POSITION) {
            switch (item.getGroupId()) {
                case 1:
                    // The flag is checked again even though the item exists only when it is true.
                    if (wallpaperEnabled) {
                        saveCurrentPhoto();
                    }
                    break;
                // Group 2 is consumed without any action; no item in this group is added here.
                case 2:
                    break;
                case 3:
                    if (shareEnabled) {
                        Intent intent = createShareChooser(photoIndex);
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                    break;

                default:
                    // Unknown groups are left to the base class to handle.
                    return super.onContextItemSelected(item);
            }
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Below API 9, when WallpaperSupport allows it, the asset is streamed straight to
     * WallpaperManager. Otherwise the photo goes through the "set picture as" chooser. Nothing
     * happens unless wallpaperEnabled is true.
     */
    private void applyWallpaper(int picturesIndex) {
        if (wallpaperEnabled) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperSupport.isUnsupported()) {
                String path = getPhotoAssetPath(picturesIndex);
                if (path != "") {
                    try {
                        // Set before the write so the WALLPAPER_CHANGED broadcast that follows
                        // finds it true and shows the success toast.
                        wallpaperPending = true;
                        InputStream newWallpaper = getResources().getAssets().open(path);
                        try {
                            WallpaperManager.getInstance(Photogallery_1579226617_3488450ce0_Content.this).setStream(newWallpaper);
                        } finally {
                            // Closed in finally so the asset stream is released even when
                            // setStream throws.
                            newWallpaper.close();
                        }
                        Analytics.logEvent("Photo", "Set as wallpaper", path);
                    } catch (IOException e) {
                        // Cleared on failure so a later wallpaper change from elsewhere does not
                        // show a success toast.
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                setPictureIntent(picturesIndex);
            }
        }
    }

    /**
     * Copies the asset to the public Pictures folder, finds or creates its MediaStore row and
     * offers that content URI through an ACTION_ATTACH_DATA chooser. If no activity can take it,
     * it either defers to WallpaperSupport's prompt or writes the wallpaper directly.
     */
    private void setPictureIntent(int picturesIndex) {
        if (wallpaperEnabled) {
            String path = getPhotoAssetPath(picturesIndex);
            if (path != "") {
                // Passing wallpaperEnabled, which is true here, names the copy "wallpaper" plus
                // the asset's extension, with a number added when that name is taken.
                Uri imageUri = copyPhotoToPictures(picturesIndex, wallpaperEnabled);
                // The copy's file URI path is the absolute file path that MediaStore's DATA column
                // is matched against.
                Uri mediaStoreUri = getMediaStoreUri(this, new File(imageUri.getPath()));
                if (mediaStoreUri != null) {
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    String title = getString(R.string.set_as_chooser_title);

                    // The MIME type is set both on the data and as a "mimeType" extra.
                    intent.setDataAndType(mediaStoreUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    // Read and write grants let the chosen app open the MediaStore entry.
                    intent.addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                    intent = Intent.createChooser(intent, title);
                    // NEW_TASK starts the chooser in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Analytics.logEvent("Photo", "Set picture as", path);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                        // When WallpaperSupport offers a prompt, that replaces the direct write.
                        if (WallpaperSupport.hasRequestPrompt()) {
                            WallpaperSupport.requestPrompt(this);
                            return;
                        }

                        // No activity can take the picture, so set it as wallpaper directly.
                        try {
                            if (path != "") {
                                try {
                                    // Same direct write as in applyWallpaper, used here when no
                                    // app can take the picture.
                                    wallpaperPending = true;
                                    InputStream newWallpaper = getResources().getAssets().open(path);
                                    try {
                                        WallpaperManager.getInstance(Photogallery_1579226617_3488450ce0_Content.this).setStream(newWallpaper);
                                    } finally {
                                        newWallpaper.close();
                                    }
                                    Analytics.logEvent("Photo", "Set as wallpaper", path);
                                } catch (IOException ex) {
                                    wallpaperPending = false;
                                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (NullPointerException ignore) {
                        }
                    }
                }

            }
        }
    }





    private static Uri getMediaStoreUri(Context context, File imageFile) {
        int id;
        String path = imageFile.getAbsolutePath();
        // The path is bound through the "?" placeholder rather than joined into the selection
        // text.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Only the first match is used when several rows share the path.
            id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            // The cursor is closed on both branches before returning.
            cursor.close();
            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null)
                cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                // The inserted row carries only the DATA path; insert returns the new row's URI.
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * With wallpaperFolder true the base name becomes "wallpaper" and the asset's extension is
     * kept. With it false the asset's own name is kept. When the copy fails, the partial file is
     * deleted and a toast tells of it; the target URI is still returned.
     */
    private Uri copyPhotoToPictures(int pictureIndex, boolean wallpaperFolder) {
        Uri returnVal = null;
        File pictureFile = null;
        String filePath = getPhotoAssetPath(pictureIndex);
        if (filePath != "") {
            // The asset path is parsed as a URI only to take its last segment as the file name.
            Uri uri = Uri.parse(filePath);
            String subFolder = "Harbor Wave Radio";

            File externalDirectory = null;
            if (uri != null) {

                String fileName = uri.getLastPathSegment();
                // The extension keeps its dot; "gallery_3/a.png" gives the name "a.png" and the
                // extension ".png".
                String extension = fileName.substring(fileName.lastIndexOf("."));
                if (wallpaperFolder) {
                    if ((fileName == null) || "".equals(fileName)) {
                        fileName = "wallpaper";
                        extension = ".jpg";
                    } else {
                        extension = fileName.substring(fileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    }
                } else {
                    if ((fileName == null) || "".equals(fileName)) {
                        fileName = "image";
                        extension = ".jpg";
                    }
                }
                // Both branches point at a named subfolder of the shared Pictures directory; older
                // builds build that path by hand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    externalDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + subFolder);

                } else {
                    externalDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + subFolder);
                }

                if (!externalDirectory.exists()) {
                    // Creates the subfolder and any missing parents before the target file is
                    // picked.
                    externalDirectory.mkdirs();
                }
                String stringedUri = externalDirectory.getAbsolutePath();
                if (stringedUri != null) {
                    stringedUri = uniqueFileName(stringedUri, fileName, extension);
                }
                if (stringedUri != null) {
                    uri = Uri.parse(stringedUri);
                    if (uri != null) {
                        pictureFile = new File(uri.getPath());
                    }
                } else {
                    uri = null;
                }

                if (pictureFile != null) {
                    try {

                        // openFd works only on assets stored uncompressed in the package; for a
                        // compressed asset it throws FileNotFoundException, which is caught here
                        // like any other copy failure.
                        copyStream(getResources().getAssets().openFd(filePath), pictureFile);
                        // The scan broadcast asks the media scanner to index the new file so
                        // gallery apps can see it.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(mediaScanIntent);
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                        pictureFile.delete();
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
            returnVal = uri;
        }

        return returnVal;
    }

    private static String uniqueFileName(String directoryName, String fileName, String extension) {
        String fullPath = "file://" + directoryName + File.separator + fileName + extension;

        File file = new File(directoryName, fileName + extension);
        for (int i = 1; file.exists(); i++) {
            fullPath = "file://" + directoryName + File.separator + fileName + i + extension;
            file = new File(directoryName, fileName + i + extension);
        }


        return fullPath;
    }


    /**
     * Copies the descriptor's bytes into target through 8 KB buffered streams. A read or write
     * failure is logged and rethrown, and a failure while closing in finally is also logged and
     * rethrown.
     */
    private static void copyStream(AssetFileDescriptor afd, File target) throws IOException {

        InputStream is = null;
        OutputStream os = null;
        try {
            byte[] buffer = new byte[8192];

            is = new BufferedInputStream(afd.createInputStream());
            os = new BufferedOutputStream(new FileOutputStream(target));
            // read returns -1 at the end of the asset, which ends the loop; a short read writes
            // only the bytes actually read.
            for (int read = is.read(buffer); read != -1; read = is.read(buffer)) {
                os.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();

                throw e;
            }
        }
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Stores the flag that onCreate and onRestoreInstanceState read back under the same
            // key.
            outState.putBoolean("CaptionState", captionsShown);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs after onCreate and applies the same default of true, so the value from the
            // bundle takes effect before the base restore.
            captionsShown = savedInstanceState.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(savedInstanceState);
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
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    /**
     * An inner class so it can read and clear the activity's wallpaperPending flag.
     */
    final class WallpaperReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // WALLPAPER_CHANGED arrives for any wallpaper change, so the toast appears only while
            // a write started here is pending, and only once.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    /**
     * A FragmentStatePagerAdapter that also keeps a weak map of its live fragments, which the
     * captions toggle walks.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Keyed by page position. Weak values keep the map from holding destroyed pages in memory,
         * and entries stay in the map after they are cleared.
         */
        Map<Integer, WeakReference<Fragment>> fragments = new HashMap<Integer, WeakReference<Fragment>>();

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            // Reads the photo array again on each call; its length sets the number of pages.
            return getResources().getStringArray(R.array.Photogallery_1579226617_3488450ce0_photo_files).length;
        }

        @Override
        public final Fragment getItem(int position) {
            Resources res = getResources();
            if (res != null) {
                // =======================================================================
                // Obtain the data resources.
                // =======================================================================
                String[] galleryPhotos = res.getStringArray(R.array.Photogallery_1579226617_3488450ce0_photo_files);
                String[] galleryPhotoTitles = res.getStringArray(R.array.Photogallery_1579226617_3488450ce0_photo_titles);
                String[] galleryPhotoCaptions = res.getStringArray(R.array.Photogallery_1579226617_3488450ce0_photo_captions);


                if (galleryPhotos != null && galleryPhotoTitles != null && galleryPhotoCaptions != null) {
                    String photoPath = "Photogallery_1579226617_3488450ce0/gallery_3/" + galleryPhotos[position];
                    // The current flag is passed at creation so a newly built page matches the
                    // captions state.
                    return PhotoViewerFragment.newInstance(photoPath, galleryPhotoTitles[position], galleryPhotoCaptions[position], captionsShown, imageLoader);
                }

            }
            // Reached only when resources or an array is missing.
            return null;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

            // Clears the reference but keeps its key; instantiateItem puts a fresh reference there
            // when the page comes back.
            WeakReference<Fragment> previous = fragments.get(position);
            if (previous != null) {
                previous.clear();
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The base class returns the fragment it already holds for this position or creates a
            // new one through getItem.
            Object object = super.instantiateItem(container, position);
            if (object != null) {
                PhotoViewerFragment fragment = (PhotoViewerFragment) object;

                WeakReference<Fragment> previous = fragments.get(position);
                if (previous != null) {
                    previous.clear();
                }
                // The fresh weak reference replaces the cleared one so the captions loop always
                // reaches the current instance.
                fragments.put(position, new WeakReference<Fragment>(fragment));
            }
            return object;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo";
    }

}
