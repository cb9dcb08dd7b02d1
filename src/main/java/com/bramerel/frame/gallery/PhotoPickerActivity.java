/*
 * Reads the device's image list once in onCreate into an album list and a title-to-paths map, then
 * drives two adapters from them: the album ListView and the image GridView, which share the
 * imagePaths list that showAlbum refills. A tap on an album goes to showAlbum; a chosen image path
 * arrives in onPathChosen, which either starts a plain load task or wires the crop dialog's view
 * and buttons before showing it. loadSelectedImage and getCroppedBitmap turn the chosen path or
 * the crop view into a bitmap.
 */
package com.bramerel.frame.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.bramerel.frame.ProgressDialogHelper;
import com.bramerel.frame.crop.samples.CropView;
import com.bramerel.frame.saved.PhotoApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Lists the albums (folders holding images) and the chosen album's images. A tap on an image
 * returns it with RESULT_OK and "path", the bitmap in PhotoApplication.previewBitmap; with the
 * cropDialog extra the photo is first cropped in a window whose aspect ratio portLand fixes
 * (1 portrait, 2 landscape).
 */
public class PhotoPickerActivity extends Activity implements PathCallback {
    public boolean thumbnailsEnabled = true;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;
    /**
     * The list the image grid's adapter holds; showAlbum replaces its contents but never the list
     * itself, so the adapter keeps seeing it.
     */
    public ArrayList imagePaths = new ArrayList();
    public PathCallback pathCallback;
    public ListView listView;
    public String imagePath;
    public Bitmap selectedBitmap;
    public CropView imageView;
    public CropView cropView;
    public Button rotateButton;
    public Button confirmButton;
    public Dialog cropDialog;
    public ProgressDialogHelper loaderDialog;
    /**
     * Album objects, one per distinct folder display name, sorted by title after loading.
     */
    ArrayList albums = new ArrayList();
    /**
     * Maps an album title to its image paths, newest first; folders that share a display name
     * share one entry.
     */
    HashMap albumImages = new HashMap();
    AlbumAdapter albumAdapter;
    ImageSelectAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_picker_activity);
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        this.pathCallback = this;
        // Runs before the adapters are built so they start with the full lists.
        loadAlbums();
        this.listView = (ListView) findViewById(R.id.listAlbum);
        this.albumAdapter = new AlbumAdapter(this, this, this.albums);
        this.listView.setAdapter(this.albumAdapter);
        this.listView.setOnItemClickListener(new AlbumClickListener(this));
        GridView gridView = (GridView) findViewById(R.id.gridImage);
        this.imageAdapter = new ImageSelectAdapter(this, this, this.imagePaths);
        gridView.setAdapter(this.imageAdapter);
        gridView.setOnItemClickListener(new PickerItemClickListener(this));
        // showAlbum indexes albums, so it is only called when at least one image was found.
        if (!this.albums.isEmpty()) {
            showAlbum(0);
        }
    }

    /**
     * Groups the media store's images, newest first, by their folder into albums sorted by title.
     */
    void loadAlbums() {
        // Reads each image's file path and folder name; sorting by date_added descending puts each
        // folder's newest image first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name"}, null, null, "date_added DESC");
        // query may return null, which this loop and the close below both allow for.
        while (cursor != null && cursor.moveToNext()) {
            String path = cursor.getString(0);
            String title = cursor.getString(1);
            ArrayList paths = (ArrayList) this.albumImages.get(title);
            // First time a title is seen: with the newest-first order, that first path becomes the
            // album's cover image.
            if (paths == null) {
                paths = new ArrayList();
                this.albumImages.put(title, paths);
                Album album = new Album(this);
                album.setTitle(title);
                album.setImagePath(path);
                this.albums.add(album);
            }
            paths.add(path);
        }
        if (cursor != null) {
            cursor.close();
        }
        // Sorting after grouping reorders only the albums; each album's path order stays newest
        // first.
        Collections.sort(this.albums, new TitleComparator(this));
    }

    /**
     * Marks the album at this position and shows its images.
     */
    void showAlbum(int position) {
        // Exactly one album ends up checked, the one at position.
        for (int i = 0; i < this.albums.size(); i++) {
            ((Album) this.albums.get(i)).setChecked(i == position);
        }
        this.imagePaths.clear();
        // position is an index into the sorted albums list, and that album's title is the key into
        // albumImages.
        this.imagePaths.addAll((ArrayList) this.albumImages.get(((Album) this.albums.get(position)).getTitle()));
        this.albumAdapter.notifyDataSetChanged();
        this.imageAdapter.notifyDataSetChanged();
        // The scroll is posted to the list's queue, so it runs after this call has notified both
        // adapters.
        this.listView.post(new ScrollToPositionRunnable(this, position));
    }

    @Override
    public void onPathChosen(String path) {
        this.imagePath = path;
        // Without the cropDialog extra the photo is loaded as it is and no crop view is touched.
        if (!getIntent().getBooleanExtra("cropDialog", false)) {
            new PickedImageLoadTask(this).execute();
            return;
        }
        // The load task starts before the dialog's views are wired; cropDialog must already exist
        // at this point.
        new CropLoadTask(this).execute();
        this.cropView = (CropView) this.cropDialog.findViewById(R.id.cropView);
        // imageView and cropView name the same view.
        this.imageView = this.cropView;
        int portLand = getIntent().getIntExtra("portLand", 0);
        // portLand 1 gives aspect 3:4, 2 gives 4:3, and any other value passes 0 and 3.
        this.cropView.setAspectRatio(portLand == 1 ? 3 : portLand == 2 ? 4 : 0, portLand == 1 ? 4 : 3);
        this.rotateButton = (Button) this.cropDialog.findViewById(R.id.btnRotate);
        this.confirmButton = (Button) this.cropDialog.findViewById(R.id.btnConfirm);
        this.rotateButton.setOnClickListener(new RotateClickListener(this));
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        this.cropDialog.show();
    }

    /**
     * Loads imagePath into selectedBitmap, scaled down to the screen and turned as its EXIF says.
     */
    public void loadSelectedImage(boolean isFromGallery, String path) {
        // The bound comes from PhotoApplication, which tracks the current screen, so it follows
        // the orientation this activity is shown in.
        this.selectedBitmap = BitmapUtils.loadScaledBitmap(this, PhotoApplication.screenWidth, PhotoApplication.screenHeight, isFromGallery, null, path);
    }

    public static Bitmap getCroppedBitmap(CropView cropView) {
        return cropView.getCroppedImage();
    }
}
