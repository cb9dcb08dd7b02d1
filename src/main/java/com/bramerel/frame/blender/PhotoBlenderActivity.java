/*
 * Lets the user set a background image, stack feathered, half-transparent foreground images over
 * it, and write a bitmap out as a PNG. Backgrounds come from a drawable, the camera or the
 * gallery. Picked files are first shrunk by ImageResizer into one shared file, then fitted by
 * scaleToScreen to the area below blenderRoot and shown in blendImageView, with blenderFrame2
 * sized to match. Foreground picks go through FLipAct and return in onActivityResult under request
 * code 5, where addBlendLayer wraps each one in its own touchable layer in blenderFrame3. Views,
 * seek bars and the default preferences live in static fields that onCreate fills and that the
 * pick handlers and addBlendLayer rely on.
 */
package com.bramerel.frame.blender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bramerel.frame.ProgressDialogHelper;
import com.bramerel.frame.saved.PhotoApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a background image in blenderFrame2 and stacks blurred, semi-transparent foreground layers
 * in blenderFrame3. The "tut" preference drives a guided flow: 0 means pick a background, 1 means
 * add an image, 2 means a layer exists; the listeners store 3 to 5. The first opening stores 0,
 * and 5, after the last step, leaves every button at its layout default.
 */
public class PhotoBlenderActivity extends Activity {
	/**
	 * Set to 1 whenever an OK result arrives for request codes 1 to 4; code 5 leaves it unchanged.
	 */
	int resultState = 0;
	/**
	 * Private "myshare" preferences, kept apart from the default preferences in prefs that hold
	 * the "tut" step.
	 */
	private SharedPreferences sharedPrefs;
	/**
	 * The picked foreground image, set by openFlipEditor from the returned intent.
	 */
	Uri layerUri;
	Uri backgroundUri;
	int selectedIndex = -1;
	ProgressDialogHelper savedHolder;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Starts at 150, which onCreate uses as the feather bar's progress; addBlendLayer replaces it
	 * for each new layer with half of a third of that layer's shorter side.
	 */
	int blurRadius = 150;
	private InterstitialAd adInterstitial;
	private TextView appNameView;
	private Bitmap currentBitmap;
	RelativeLayout blenderFrame2;
	RelativeLayout blenderFrame3;

	private SeekBar.OnSeekBarChangeListener seekListener;
	static ImageView previewImage = null;
	static Boolean imageLoaded = true;
	static Boolean hasImage = true;
	private Button blenderBgButton1;
	private Button blenderBgButton2;
	private Button blenderBgButton3;
	private Button blenderBgButton4;
	private Button blenderBgButton5;
	private Button blenderBgButton6;
	private Button blenderBgButton7;
	private Button blenderBgButton8;
	private Button blenderBgButton9;
	private Button blenderBgButton10;
	/**
	 * These are static, so each onCreate overwrites them with the views of the newest activity
	 * instance.
	 */
	static RelativeLayout layoutBlender4;
	static RelativeLayout layoutBlender5;
	static RelativeLayout layoutTakeFromGallery;
	static TextView mixerLabel, backgroundLabel, deleteLabel, doneLabel,
			touchLabel, addImageLabel, moreImageLabel, adjustLabel, resetLabel;
	static Button textureButton, resetButton, deleteButton, saveButton;
	static Bitmap savedBitmap, secondBitmap;
	static Button adjustButton, galleryButton1;
	static SharedPreferences prefs;
	static SeekBar adjustSeekBar, featherSeekBar;
	static RelativeLayout seekbarLayout;
	/**
	 * Turns a picked URI into a file path. With a cursor it reads the DATA column of the first
	 * row; with no cursor, as for a plain file URI, it falls back to the URI's own path.
	 */
	private String getPathFromUri(Uri pickedUri) {
		String picturePath;
		Cursor cursor = getContentResolver().query(pickedUri, null, null, null,
				null);
		if (cursor == null) {
			picturePath = pickedUri.getPath();
		} else {
			cursor.moveToFirst();
			int idx = cursor
					.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			picturePath = cursor.getString(idx);
			cursor.close();
		}
		return picturePath;
	}

	/**
	 * If no ad is ready yet, this call only starts a load, so nothing is shown this time and a
	 * later call may show it.
	 */
	final void showAd() {
		if (adInterstitial != null && adInterstitial.isLoaded()) {
			adInterstitial.show();
		} else
			loadAd();
	}

	/**
	 * Decodes a bundled drawable and sets it as the background in the same way the pick handlers
	 * do, but skips the resize-to-file step.
	 */
	void loadResourceImage(int resId) {
		currentBitmap = BitmapFactory.decodeResource(getResources(), resId);
		currentBitmap = scaleToScreen(currentBitmap);

		blendImageView.setImageBitmap(currentBitmap);
		// Sizing blenderFrame2 to the scaled bitmap makes the frame match exactly the area the
		// background covers.
		blenderFrame2.setLayoutParams(new RelativeLayout.LayoutParams(
				currentBitmap.getWidth(), currentBitmap.getHeight()));
		blenderFrame2.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Reads backgroundUri, which the camera button set, not the intent. All three pick
	 * handlers write to the same resized file, so each pick overwrites the last.
	 */
	private void applyPickedImage(int resultCode, Intent intent) {
		// The intent is not read here, so this works even when the camera returns no data.
		String originalFilePathWithName = getPathFromUri(backgroundUri);
		String resizedFilePath = Environment.getExternalStorageDirectory() + "/"
				+ PhotoApplication.resizedImageFileName;

		// If the resize fails, the method returns before touching any view, so the previous
		// background stays.
		try {
			// Resize the picked image to the screen width
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

			ImageResizer.resizeImage(originalFilePathWithName, resizedFilePath,
					displayMetrics.widthPixels);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Decodes the shrunk file and then fits it to the free screen area, which can scale it up
		// as well as down.
		currentBitmap = BitmapFactory.decodeFile(resizedFilePath);
		currentBitmap = scaleToScreen(currentBitmap);

		blendImageView.setImageBitmap(currentBitmap);
		blenderFrame2.setBackgroundColor(Color.TRANSPARENT);

		blenderFrame2.setLayoutParams(new RelativeLayout.LayoutParams(
				currentBitmap.getWidth(), currentBitmap.getHeight()));

		seekbarLayout.setVisibility(View.GONE);
		hasImage = true;
		layoutTakeFromGallery.setVisibility(View.GONE);
		imageLoaded = true;
		// The default of 9 means a missing key matches no step. Only step 0 advances, to 1, here.
		if (prefs.getInt("tut", 9) == 0) {
			layoutTakeFromGallery.setVisibility(View.GONE);
			imageLoaded = true;
			backgroundLabel.setVisibility(View.GONE);
			addImageLabel.setVisibility(View.VISIBLE);
			textureButton.setEnabled(false);
			galleryButton1.setEnabled(true);
			adjustButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("tut", 1);
			edit.commit();
		}
	}

	/**
	 * Shows the current background bitmap, sized by scaleToScreen.
	 */
	ImageView blendImageView;

	/**
	 * Follows the same steps as applyPickedImage, except that the URI comes from the returned
	 * intent and is stored in backgroundUri, replacing any camera URI.
	 */
	private void handleGalleryResult(int resultCode, Intent intent) {
		backgroundUri = intent.getData();
		String originalFilePathWithName = getPathFromUri(backgroundUri);
		String resizedFilePath = Environment.getExternalStorageDirectory() + "/"
				+ PhotoApplication.resizedImageFileName;

		try {
			// Resize the picked image to the screen width
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

			ImageResizer.resizeImage(originalFilePathWithName, resizedFilePath,
					displayMetrics.widthPixels);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		currentBitmap = BitmapFactory.decodeFile(resizedFilePath);
		currentBitmap = scaleToScreen(currentBitmap);

		blendImageView.setImageBitmap(currentBitmap);
		blenderFrame2.setBackgroundColor(Color.TRANSPARENT);

		blenderFrame2.setLayoutParams(new RelativeLayout.LayoutParams(
				currentBitmap.getWidth(), currentBitmap.getHeight()));

		seekbarLayout.setVisibility(View.GONE);
		hasImage = true;
		layoutTakeFromGallery.setVisibility(View.GONE);
		imageLoaded = true;
		// Tutorial step 0 becomes step 1: the background prompt is hidden, the add-image prompt is
		// shown, and galleryButton1 is the only one of these buttons left enabled.
		if (prefs.getInt("tut", 9) == 0) {
			layoutTakeFromGallery.setVisibility(View.GONE);
			imageLoaded = true;
			backgroundLabel.setVisibility(View.GONE);
			addImageLabel.setVisibility(View.VISIBLE);
			textureButton.setEnabled(false);
			galleryButton1.setEnabled(true);
			adjustButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("tut", 1);
			edit.commit();
		}

	}

	/**
	 * Resizes the picked layer image, then hands the file path to FLipAct; a failed resize opens
	 * nothing. Its result arrives as request code 5, with the bitmap taken from FLipAct.flippedBitmap.
	 */
	private void openFlipEditor(int resultCode, Intent intent) {
		layerUri = intent.getData();
		String originalFilePathWithName = getPathFromUri(layerUri);
		String resizedFilePath = Environment.getExternalStorageDirectory() + "/"
				+ PhotoApplication.resizedImageFileName;

		try {
			// Resize the picked image to the screen width
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

			ImageResizer.resizeImage(originalFilePathWithName, resizedFilePath,
					displayMetrics.widthPixels);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Passes the resized path, not the original, under the key "uri".
		Intent i = new Intent(PhotoBlenderActivity.this, FLipAct.class);
		// sending data to new activity
		i.putExtra("uri", resizedFilePath);
		startActivityForResult(i, 5);

	}

	/**
	 * Starts a BlurTask on bmp; any result comes from that task, not from this method.
	 */
	final void blurInBackground(Bitmap bmp) {
		BlurTask blurTask = new BlurTask(this, PhotoBlenderActivity.this, bmp);
		blurTask.execute();

	}

	/**
	 * Feathers a bitmap's edges. A rectangle inset by radius on every side is drawn with a blur
	 * mask, so its alpha fades out over roughly radius pixels around the edge. Then SRC_IN draws
	 * src only where that mask has alpha, giving src the mask's transparency. For a 720x480 bitmap
	 * with radius 80, the solid core runs from (80,80) to (640,400) and blurs toward the borders.
	 */
	public Bitmap applyBlurMask(Bitmap src, int radius) {

		// Initialize a new Bitmap to store the result
		Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		// Initialize a new Canvas to draw the result Bitmap
		Canvas canvas = new Canvas(result);

		Paint blurPaint = new Paint();
		blurPaint.setAntiAlias(true);
		// Create a Blur mask to apply
		BlurMaskFilter filter = new BlurMaskFilter(radius,
				BlurMaskFilter.Blur.NORMAL);

		blurPaint.setMaskFilter(filter);

		// Create a path to draw on the canvas, inset by the current radius
		Path blurPath = new Path();

		// The four corners are (r,r), (w-r,r), (w-r,h-r) and (r,h-r), so the core shrinks as the
		// radius grows.
		blurPath.moveTo(radius, radius);
		blurPath.lineTo(canvas.getWidth() - radius, radius);
		blurPath.lineTo(canvas.getWidth() - radius, canvas.getHeight() - radius);
		blurPath.lineTo(radius, canvas.getHeight() - radius);
		blurPath.lineTo(radius, radius);
		blurPath.close();

		// Draw the path on the canvas
		canvas.drawPath(blurPath, blurPaint);

		// Set the paint for the image to be "source in" to
		// create a masked image
		blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		// Draw the bitmap on the canvas
		canvas.drawBitmap(src, 0, 0, blurPaint);

		return result;
	}

	@SuppressLint("NewApi")
	public void addBlendLayer(Bitmap bmp) {
		Bitmap fgBmp = scaleToScreen(bmp);
		RelativeLayout rl;

		rl = new RelativeLayout(getApplicationContext());
		ImageView originalView = new ImageView(getApplicationContext());
		originalView.setImageBitmap(fgBmp);
		originalView.setVisibility(View.INVISIBLE);
		rl.addView(originalView);
		ImageView imgView = new ImageView(getApplicationContext());
		// The listener is detached while setMax and setProgress run so that these programmatic
		// changes don't reach BlendSeekListener; it is reattached further down.
		featherSeekBar.setOnSeekBarChangeListener(null);
		int w = fgBmp.getWidth();
		int h = fgBmp.getHeight();
		// The feather range is a third of the shorter side, and the start value is half of that.
		// For a 720x480 bitmap, h < w gives max 160, progress 80 and radius 80. A square bitmap
		// follows the width branch, which gives the same numbers.
		if (h < w) {
			featherSeekBar.setMax(h / 3);
			featherSeekBar.setProgress((h / 3) / 2);
			blurRadius = (h / 3) / 2;
		}

		else if (w < h) {
			featherSeekBar.setMax(w / 3);
			featherSeekBar.setProgress((w / 3) / 2);
			blurRadius = (w / 3) / 2;
		} else {
			featherSeekBar.setMax(w / 3);
			featherSeekBar.setProgress((w / 3) / 2);
			blurRadius = (w / 3) / 2;
		}
		imgView.setImageBitmap(applyBlurMask(fgBmp, blurRadius));
		// Stores the radius as text on the view, so the layer's current radius can be read back
		// from the view itself.
		imgView.setContentDescription("" + blurRadius);

		// Both calls take 0 to 255, and 125 is about half opacity, matching adjustSeekBar's
		// starting value. Older versions use setAlpha and newer ones use setImageAlpha.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
			imgView.setAlpha(125);
		} else {
			imgView.setImageAlpha(125);
		}

		rl.addView(imgView);
		featherSeekBar.setOnSeekBarChangeListener(seekListener);
		// Each layer gets its own BlendTouchListener instance.
		rl.setOnTouchListener(new BlendTouchListener());
		blenderFrame3.addView(rl);
	}

	/**
	 * Removes the MediaStore entry whose DATA column equals the file's path; any error is printed
	 * and swallowed.
	 */
	private void deleteMediaFile(File file) {

		try {
			ContentResolver cr = getContentResolver();
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			String where = MediaStore.Images.Media.DATA + "=?";
			cr.delete(uri, where, new String[] { file.getPath() });

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Needs adInterstitial to be built and given its unit id first, as onCreate does before its
	 * first call. It requests an ad only when none is loaded, and tags the request as
	 * child-directed.
	 */
	final void loadAd() {

		if (!adInterstitial.isLoaded()) {

			AdRequest.Builder builder = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true);

			adInterstitial.loadAd(builder.build());
		}
	}

	private Button cameraButton;
	private Button galleryButton;
	private Button colorButton;
	private Typeface typeface;
	private LinearLayout buttonLayout;
	private Animation slideAnimation;
	private RelativeLayout blenderRoot;

	/**
	 * Always writes to DCIM/<app_name>/saved/ under the fixed name savedImageName plus ".png", so
	 * each save replaces the previous file. It returns false when creating or writing the file
	 * throws an IOException.
	 */
	public boolean saveImage(String folderName,int imgIndex, Bitmap map) {

		boolean saveOk = true;
		File folder = new File(Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/" + "saved" + "/");

		try {
			if (!folder.exists())
				folder.mkdirs();
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			File imgFile = new File(folder, PhotoApplication.savedImageName
					+ ".png");

			Uri contentUri = Uri.fromFile(imgFile);
			mediaScanIntent.setData(contentUri);

			imgFile.createNewFile();

			try (FileOutputStream out = new FileOutputStream(imgFile)) {
			// PNG is lossless, so the quality value of 100 has no effect. The whole image is
			// compressed in memory, then written in one call.
			map.compress(Bitmap.CompressFormat.PNG, 100, os);
			out.write(os.toByteArray());
			}
			// The media scan is requested only after the write succeeds, because any exception
			// skips this line.
			sendBroadcast(mediaScanIntent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			saveOk = false;
		} catch (IOException e) {
			e.printStackTrace();
			saveOk = false;
		}
		return saveOk;
	}

	/**
	 * Fits a bitmap to the screen width and to the screen height minus blenderRoot's height;
	 * before layout that height is 0, so the full screen height is used. With an area of
	 * 1080x1620, a 2000x1500 bitmap becomes 1080x810. A smaller 500x1000 bitmap, with heightRatio
	 * 2, fills the height and becomes 810x1620. A 600x700 bitmap fills the width and becomes
	 * 1080x1260.
	 */
	public Bitmap scaleToScreen(Bitmap bits) {
		// Get the dimensions of the screen
		DisplayMetrics display = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(display);
		float newWidth = display.widthPixels;
		float newHeight = (float) display.heightPixels - blenderRoot.getHeight();

		// Get the dimensions of the original bitmap
		float bitWidth = bits.getWidth();
		float bitHeight = bits.getHeight();
		float widthRatio = bitWidth / bitHeight;
		float heightRatio = bitHeight / bitWidth;

		// Fit one side to the available area and derive the other side
		// from the bitmap's aspect ratio
		if (bitWidth > newWidth && newWidth * heightRatio <= newHeight) {
			newHeight = newWidth * heightRatio;

		} else if (bitHeight > newHeight) {
			newWidth = newHeight * widthRatio;

		} else {
			// Bitmaps that fit inside the area are still scaled up. Those narrower than 2:3
			// (heightRatio above 1.5) fill the height, and all others fill the width.
			if (widthRatio > 0.75F) {
				newHeight = newWidth * heightRatio;

			} else if (heightRatio > 1.5F) {
				newWidth = newHeight * widthRatio;

			} else {
				newHeight = newWidth * heightRatio;

			}

		}

		// Create a new bitmap and convert it to a format understood by
		// the ImageView
		return Bitmap.createScaledBitmap(bits,
				(int) newWidth, (int) newHeight,
				false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Cancelled or failed results are ignored entirely, leaving resultState and the tutorial
		// step unchanged.
		if (resultCode == Activity.RESULT_OK) {
			// Request codes: 4 is the camera photo at backgroundUri, 3 is a background pick, 1
			// is a layer pick sent on to FLipAct, 2 only marks a result, and 5 is FLipAct
			// returning a layer.
			switch (requestCode) {
			case 4:
				try {
					resultState = 1;
					applyPickedImage(resultCode, intent);

					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			case 3:
				resultState = 1;
				handleGalleryResult(resultCode, intent);

				break;
			case 1:
				resultState = 1;
				openFlipEditor(resultCode, intent);

				break;
			case 2:
				try {
					resultState = 1;

					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			case 5:
				try {
					// The layer bitmap is read from FLipAct's static field, not from the returned
					// intent.
					addBlendLayer(FLipAct.flippedBitmap);

					// Tutorial step 1 becomes step 2: adjustButton is the only button enabled
					// among those set here, and resetButton keeps its state from step 1.
					if (prefs.getInt("tut", 9) == 1) {
						textureButton.setEnabled(false);
						galleryButton1.setEnabled(false);
						adjustButton.setEnabled(true);
						deleteButton.setEnabled(false);
						saveButton.setEnabled(false);
						SharedPreferences.Editor edit = prefs.edit();
						edit.putInt("tut", 2);
						edit.commit();

					}

					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}

			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.photo_blender_activity);

		sharedPrefs = PhotoBlenderActivity.this.getSharedPreferences("myshare",
				Activity.MODE_PRIVATE);
		prefsEditor = this.sharedPrefs.edit();

		adInterstitial = new InterstitialAd(this);
		adInterstitial.setAdUnitId(getString(R.string.interstial_ads));

		adInterstitial.setAdListener(new AdClosedListener(PhotoBlenderActivity.this));
		loadAd();

		appNameView = (TextView) findViewById(R.id.txtAppName);

		blendImageView = (ImageView) findViewById(R.id.imageViewBlender);
		galleryButton1 = (Button) findViewById(R.id.buttonGallery1);
		textureButton = (Button) findViewById(R.id.buttonTexture1);

		adjustButton = (Button) findViewById(R.id.buttonAdjust1);
		saveButton = (Button) findViewById(R.id.buttonSave);
		deleteButton = (Button) findViewById(R.id.buttonDelete);
		resetButton = (Button) findViewById(R.id.buttonReset);

		colorButton = (Button) findViewById(R.id.buttonColor);
		cameraButton = (Button) findViewById(R.id.buttonCamera);
		galleryButton = (Button) findViewById(R.id.buttonGallery);

		blenderRoot = (RelativeLayout) findViewById(R.id.relBlender);
		buttonLayout = (LinearLayout) findViewById(R.id.linearButton);
		buttonLayout.setVisibility(View.INVISIBLE);
		adjustSeekBar = (SeekBar) findViewById(R.id.seekBarBlenderAdjust);
		// The range 0 to 255 matches the alpha range, and 125 matches the alpha each new layer
		// gets.
		adjustSeekBar.setMax(255);
		adjustSeekBar.setProgress(125);
		featherSeekBar = (SeekBar) findViewById(R.id.seekBarBlenderVisibility);
		// These values hold only until the first layer arrives, when addBlendLayer sets a range
		// based on that layer's size.
		featherSeekBar.setMax(300);
		featherSeekBar.setProgress(blurRadius);
		blenderFrame2 = (RelativeLayout) findViewById(R.id.relBlender2);
		blenderFrame3 = (RelativeLayout) findViewById(R.id.relBlender3);
		layoutTakeFromGallery = (RelativeLayout) findViewById(R.id.relTakeFromGallery);
		seekbarLayout = (RelativeLayout) findViewById(R.id.relForSeekbar1);
		blenderBgButton1 = (Button) findViewById(R.id.buttonBlenderBG1);
		blenderBgButton2 = (Button) findViewById(R.id.buttonBlenderBG2);
		blenderBgButton3 = (Button) findViewById(R.id.buttonBlenderBG3);
		blenderBgButton4 = (Button) findViewById(R.id.buttonBlenderBG4);
		blenderBgButton5 = (Button) findViewById(R.id.buttonBlenderBG5);
		blenderBgButton6 = (Button) findViewById(R.id.buttonBlenderBG6);
		blenderBgButton7 = (Button) findViewById(R.id.buttonBlenderBG7);
		blenderBgButton8 = (Button) findViewById(R.id.buttonBlenderBG8);
		blenderBgButton9 = (Button) findViewById(R.id.buttonBlenderBG9);
		blenderBgButton10 = (Button) findViewById(R.id.buttonBlenderBG10);
		layoutBlender4 = (RelativeLayout) findViewById(R.id.relBlender4);
		layoutBlender5 = (RelativeLayout) findViewById(R.id.relBlender5);

		backgroundLabel = (TextView) findViewById(R.id.txtBackground);
		addImageLabel = (TextView) findViewById(R.id.txtAddImage);
		moreImageLabel = (TextView) findViewById(R.id.txtMoreImage);
		mixerLabel = (TextView) findViewById(R.id.txtMixer);
		resetLabel = (TextView) findViewById(R.id.txtReset);
		deleteLabel = (TextView) findViewById(R.id.txtDelete);
		doneLabel = (TextView) findViewById(R.id.txtDone);
		touchLabel = (TextView) findViewById(R.id.txtTouch);
		adjustLabel = (TextView) findViewById(R.id.txtAdjust);

		typeface = Typeface.createFromAsset(getAssets(),
				PhotoApplication.fontFileName);
		appNameView.setTypeface(typeface);

		slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.drawable.file_select_btn);

		buttonLayout.setVisibility(View.VISIBLE);
		buttonLayout.startAnimation(slideAnimation);
		// "tut" lives in the default preferences, not in the "myshare" preferences above.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The guided use starts at the blender's first opening.
		if (!prefs.contains("tut"))
			prefs.edit().putInt("tut", 0).commit();

		// Step 0 leaves textureButton as the only one of these buttons enabled, and step 1 leaves
		// only galleryButton1. Any other step keeps the layout defaults.
		if (prefs.getInt("tut", 9) == 0) {

			backgroundLabel.setVisibility(View.VISIBLE);

			textureButton.setEnabled(true);

			galleryButton1.setEnabled(false);
			adjustButton.setEnabled(false);

			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);

		} else if (prefs.getInt("tut", 9) == 1) {

			addImageLabel.setVisibility(View.VISIBLE);

			textureButton.setEnabled(false);
			galleryButton1.setEnabled(true);
			adjustButton.setEnabled(false);
			resetButton.setEnabled(false);
			deleteButton.setEnabled(false);
			saveButton.setEnabled(false);

		}

		galleryButton1.setOnClickListener(new GalleryButtonListener(this));
		textureButton.setOnClickListener(new TextureClickListener(this));

		adjustButton.setOnClickListener(new AdjustClickListener(this));
		adjustSeekBar.setOnSeekBarChangeListener(new BlenderOpacityListener(
				this));
		// The listener is kept in seekListener so that addBlendLayer can reattach it after
		// changing the bar.
		featherSeekBar
				.setOnSeekBarChangeListener(seekListener = new BlendSeekListener(
						this));

		colorButton.setOnClickListener(new ColorClickListener(this));
		cameraButton.setOnClickListener(new CameraClickListener(this));
		galleryButton.setOnClickListener(new GalleryClickListener(this));
		resetButton.setOnClickListener(new ResetClickListener(this));
		deleteButton.setOnClickListener(new DeleteClickListener(this));

		saveButton.setOnClickListener(new SaveClickListener(this) );
		blenderBgButton1.setOnClickListener(new BgClickListener1(this));
		blenderBgButton2.setOnClickListener(new BgClickListener2(this));
		blenderBgButton3.setOnClickListener(new BgClickListener3(this));
		blenderBgButton4.setOnClickListener(new BgClickListener4(this));
		blenderBgButton5.setOnClickListener(new BgClickListener5(this));
		blenderBgButton6.setOnClickListener(new BgClickListener6(this));
		blenderBgButton7.setOnClickListener(new BgClickListener7(this));
		blenderBgButton8.setOnClickListener(new BgClickListener8(this));
		blenderBgButton9.setOnClickListener(new BgClickListener9(this));
		blenderBgButton10.setOnClickListener(new BgClickListener10(this));

		// The starting background is shown as decoded, without scaleToScreen and without resizing
		// blenderFrame2.
		blendImageView.setImageBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.portrait_image_blender_1));
	}
}
