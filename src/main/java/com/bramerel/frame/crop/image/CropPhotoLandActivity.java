/*
 * Landscape editing screen. onCreate loads the background image, puts a new CropImageView into the
 * sorter layout, starts an interstitial load and wires each tool layout to its own listener class.
 * The sticker, text and saved-image dialogs are rebuilt on every call and store their views in
 * fields. Picker callbacks and listeners later read those fields, such as textInput,
 * textOpacitySeekBar and stickerDialog, so each dialog must be opened before its callbacks fire.
 * Saving draws relCropImageMain into a bitmap and writes it as PNG. Pause, resume and destroy are
 * passed on to any banner ads that exist.
 */
package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.StickerResources;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bramerel.frame.ProgressDialogHelper;
import com.bramerel.frame.saved.PhotoApplication;
import com.bramerel.frame.saved.PhotoGridAdapter;
import com.bramerel.frame.saved.PhotoItem;
import com.bramerel.frame.sticker.view.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Landscape editor around one CropImageView holding the photo, stickers and text, plus background
 * choices, a saved-images gallery and ads. Font, color, background and sticker picks from the
 * dialogs come back through the StickerSelectionListener callbacks.
 */
public class CropPhotoLandActivity extends Activity implements
		StickerSelectionListener {
	/**
	 * albumButton and the ten background buttons are looked up in toggleToolOptions, not in
	 * onCreate. They stay null until the background tool is first toggled.
	 */
	private ImageButton albumButton;
	/**
	 * Assigned in showTextDialog. onBackgroundColorSelected uses it, so the text dialog must have
	 * been built first.
	 */
	private SeekBar textOpacitySeekBar;
	private ImageButton bgButton1;
	private ImageButton bgButton2;
	private ImageButton bgButton3;
	private ImageButton bgButton4;
	private ImageButton bgButton5;
	private ImageButton bgButton6;
	private ImageButton bgButton7;
	private ImageButton bgButton8;
	private ImageButton bgButton9;
	private ImageButton bgButton10;

	/**
	 * A new dialog replaces this one on each showSavedImages call.
	 */
	Dialog savedDialog;

	/**
	 * Formats each saved file's modified time as its caption: abbreviated month, day, 12-hour time
	 * and an AM/PM marker.
	 */
	private SimpleDateFormat dateFormat;
	private PhotoGridAdapter savedAdapter;
	private GridView savedGrid;
	private TextView headerText;
	/**
	 * Replaced on each showStickerDialog call. onImageSelected dismisses it, so that callback
	 * expects the sticker dialog to have been built.
	 */
	private Dialog stickerDialog;
	private GridView stickerGrid;
	private StickerImageAdapter stickerAdapter;

	/**
	 * Created in onCreate from the private "myshare" preferences.
	 */
	SharedPreferences.Editor prefEditor;
	private SharedPreferences prefs;

	/**
	 * Built in onCreate. loadInterstitialAd reads it directly, so that method must run after it
	 * exists.
	 */
	private InterstitialAd interstitialAd;
	RelativeLayout imageLayout;
	private RelativeLayout sorterLayout;
	private RelativeLayout cutLayout, bgLayout, textLayout, stickerLayout,
			deleteLayout, saveLayout;
	/**
	 * Starts as the default landscape background. onActivityResult replaces it with the picked
	 * image.
	 */
	ImageView mainImage;
	HorizontalScrollView toolScroll;
	private AdView saveBannerAd;
	private AdView topBannerAd;
	/**
	 * Built in onCreate around DoubleTapDeleteListener. It reacts only to the touch events that
	 * are passed to it.
	 */
	GestureDetector gestureDetector;

	Dialog textDialog;
	ImageView keyboardButton, textButton, colorButton, bgButton,
			alignButton, saveButton;

	EnterEditTextView textInput;
	GridView fontGrid;
	StickerColorAdapter textColorAdapter;
	GridView colorGrid, styleOptionGrid;
	FontAdapter fontAdapter;
	StickerAdapter backgroundAdapter;
	/**
	 * Holds the last text background choice. The clear choice stores Color.TRANSPARENT.
	 */
	int textBackgroundColor;

	/**
	 * Fifteen asset paths. Assets are looked up by their exact name, so the upper-case .TTF
	 * extensions must stay as they are.
	 */
	String[] fontFiles = { "fonts/text_type_face_1.ttf",
			"fonts/text_type_face_2.ttf", "fonts/text_type_face_3.TTF",
			"fonts/text_type_face_4.ttf", "fonts/text_type_face_5.ttf",
			"fonts/text_type_face_6.ttf", "fonts/text_type_face_7.ttf",
			"fonts/text_type_face_8.ttf", "fonts/text_type_face_9.TTF",
			"fonts/text_type_face_10.ttf", "fonts/text_type_face_11.ttf",
			"fonts/text_type_face_12.ttf", "fonts/text_type_face_13.ttf",
			"fonts/text_type_face_14.TTF", "fonts/text_type_face_15.ttf" };
	ProgressDialogHelper savedStore;
	int alignment = 1;
	android.app.AlertDialog.Builder deleteDialogBuilder;
	/**
	 * Raw list of PhotoItem entries, refilled from the directory listing on each showSavedImages
	 * call.
	 */
	ArrayList savedItems;
	LinearLayout textOptionsLayout;

	/**
	 * Created in onCreate and made the only child of the sorter layout. It holds the photo,
	 * stickers and text.
	 */
	CropImageView photoView;

	// Capture image view from screen

	public static Bitmap captureView(View v) {
		// A view with a measured height of 0 or less has not been laid out yet. It is measured,
		// placed at the origin with its measured size and then drawn. Otherwise the view keeps its
		// current size and position and is drawn as it is. The returned ARGB_8888 bitmap is a new
		// object owned by the caller.
		Bitmap b;

		if (v.getMeasuredHeight() <= 0) {

			v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);

		} else {

			b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);

		}
		return b;
	}

	public static void hideKeyboard(Context contextValue, View view) {
		// Flags 0 hide the keyboard for the window that holds the given view, whatever way it was
		// opened.
		InputMethodManager inputManager = (InputMethodManager) contextValue
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	void saveBitmapAsync(Bitmap bitmap) {
		// Saving runs in SaveCollageTask. A task can be executed only once, so every call creates
		// a new one.
		SaveCollageTask ssTask = new SaveCollageTask(this, CropPhotoLandActivity.this, bitmap);
		ssTask.execute();
	}

	// capture

	final Bitmap captureImage() {
		
		// Draws relCropImageMain at its current size, which means the background image plus the
		// sticker layer on top. Unlike captureView, it does not lay the view out again, so it
		// needs a view that already has a non-zero size.
		RelativeLayout horizontalLayout = (RelativeLayout) findViewById(R.id.relCropImageMain);
		Bitmap bitmap = Bitmap.createBitmap(horizontalLayout.getWidth(), horizontalLayout.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);
		horizontalLayout.draw(canvas);

		return bitmap;
	}

	// Show interstitial if it is loaded, otherwise request one

	final void showInterstitialAd() {

		// A call with no ad ready only starts a request. Nothing is shown then, and the ad becomes
		// available for a later call.
		if (interstitialAd != null && interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
		else 
		{
			loadInterstitialAd();
		}

	}

	// Load full screen ad before show

	final void loadInterstitialAd() {

		// No new request is made while an ad is already loaded. Each request is tagged as
		// child-directed.
		if (!interstitialAd.isLoaded())
		{
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	// Sticker Area Code

	protected void showStickerDialog() {

		// A new fullscreen dialog is built on every call, with a new grid and adapter.
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.sticker_landscape_view);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		// AD CODE
		try
		{

			// The banner is loaded only when a network is available. Otherwise it is hidden and
			// its height set to 0 so it takes no space. Any exception from this ad setup is caught
			// and ignored, so the sticker grid is still shown.
			if (PhotoApplication.isNetworkAvailable(getApplicationContext())) 
			{
				topBannerAd = (AdView) stickerDialog.findViewById(R.id.bannerAds2);
				topBannerAd.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("YOUR_TEST_DEVICE_ID")
						.tagForChildDirectedTreatment(true).build();
				topBannerAd.loadAd(adRequest);

			} else {
				topBannerAd = (AdView) stickerDialog.findViewById(R.id.bannerAds2);
				topBannerAd.setVisibility(View.GONE);
				topBannerAd.getLayoutParams().height = 0;
			}

		} catch (Exception e) {
		}

		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
		// The activity is passed as the selection listener, so a tap on a sticker comes back to
		// onImageSelected.
		stickerAdapter = new StickerImageAdapter(this,
				R.layout.sticker_view, StickerResources.stickers, this);
		stickerGrid.setAdapter(stickerAdapter);

		stickerDialog.show();
	}
    
	@Override
	public void onFontSelected(Object font) {
		// The object's string form is used as an asset path, in the same form as the fontFiles
		// entries.
		Typeface tp = Typeface.createFromAsset(getAssets(), font.toString());
		textInput.setTypeface(tp);

	}
	

	// Function to save image only in our app directory

	public boolean saveImage(String folderName, int compressionQuality,
			Bitmap currentBitmap) {
		// Starts as true and turns false only when an IO exception is caught. The target folder is
		// the external storage root plus /DCIM/<app_name>/saved/.
		boolean isSaved = true;
		String fullFolderPath = Environment.getExternalStorageDirectory().toString()
				  + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/" + "saved" + "/";
		String fileExtension = ".png";
		File dir = null;
		try {
		    dir = new File(fullFolderPath);

		    if (!dir.exists()) {
		        // If mkdirs fails, createNewFile below throws IOException and the method returns
		        // false.
		        dir.mkdirs();
		    }
		    
		    // get a jpeg (or jpg) by changing to Bitmap.CompressFormat.JPEG
		    Bitmap.CompressFormat pictureType = Bitmap.CompressFormat.PNG;
		    // The whole PNG is compressed into memory first, then written to the file in one call.
		    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		    //Imediate Gallery Update

		    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			// The file name is PhotoApplication.savedImageName with ".png"; a file already there is
			// overwritten.
			File file = new File(fullFolderPath, PhotoApplication.savedImageName + fileExtension);
			
			Uri uri = Uri.fromFile(file);
			// The scan intent carries the file's URI. It is sent only after the file is written,
			// so the gallery indexes the finished image.
			scanFileIntent.setData(uri);
			
			// createNewFile returns false for an existing file. That case still proceeds, because
			// opening the stream truncates the file.
			file.createNewFile();
	        // try-with-resources closes the file stream even when compressing or writing throws.
	        try (FileOutputStream fout = new FileOutputStream(file)) {

	        // PNG is lossless, so the quality value 100 has no effect on the output.
	        currentBitmap.compress(pictureType, 100, outputStream);
	        fout.write(outputStream.toByteArray());
	        }
			// This is reached only after a successful write. A failure skips it through the catch
			// blocks.
			sendBroadcast(scanFileIntent);
	    
		} catch (FileNotFoundException e) {
		    e.printStackTrace();
		    isSaved = false;
		} catch (IOException e) {
		    e.printStackTrace();
		    isSaved = false;
		}
		return isSaved;
	}
	
	// Show saved cropped images
	@SuppressLint("SimpleDateFormat")
	protected void showSavedImages() {

		// A transparent window background lets the layout draw its own background.
		savedDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		savedDialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ));
		savedDialog.setContentView(R.layout.save_crop_photo_activity1);

		// Load Banner ad
		try
		{

			// This ad setup follows the same rule as the sticker dialog: load with network,
			// collapse to zero height without, and ignore any exception.
			if (PhotoApplication.isNetworkAvailable(getApplicationContext())) 
			{
				saveBannerAd = (AdView) savedDialog
						.findViewById(R.id.bannerAds2);
				saveBannerAd.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("YOUR_TEST_DEVICE_ID")
						.tagForChildDirectedTreatment(true).build();
				saveBannerAd.loadAd(adRequest);

			} else {

				saveBannerAd = (AdView) savedDialog.findViewById(R.id.bannerAds2);
				saveBannerAd.setVisibility(View.GONE);
				saveBannerAd.getLayoutParams().height = 0;
			}

		} catch (Exception e) {
		}

		// A new list on each call, so entries from an earlier opening do not pile up.
		savedItems = new ArrayList();

		// Adapter Setup

		dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
		headerText = (TextView) savedDialog.findViewById(R.id.txtHeaders);
			headerText.setText("Croped Images");
			
		// Only files directly inside DCIM/<app_name>/ are listed. PngFileFilter decides which of
		// them count.
		File sdImageMainDirectory = new File(Environment.getExternalStorageDirectory().toString()
				  + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");

		if (sdImageMainDirectory.exists()) {

			
				File[] imageFiles = sdImageMainDirectory
							.listFiles(new PngFileFilter(CropPhotoLandActivity.this));
			
			// FileDateComparator fixes the order. Each item's caption is its file's last-modified
			// time formatted with dateFormat.
			Arrays.sort(imageFiles, new FileDateComparator(CropPhotoLandActivity.this));

			for (int i = 0; i < imageFiles.length; i++) {

				savedItems
						.add(new PhotoItem(dateFormat.format(new Date(imageFiles[i]
								.lastModified())),
								imageFiles[i].getAbsolutePath()));
			}
		}

		savedGrid = (GridView) savedDialog.findViewById(R.id.gvSaved);
		TextView txtMessage = (TextView) savedDialog
				.findViewById(R.id.txtSavedMsg);
		txtMessage
				.setText("Click on Image Eraser Button and Erase Some Image First.");
		// With no files, the grid is hidden and the message is shown instead.
		if (savedItems.size() > 0) {
			txtMessage.setVisibility(View.GONE);
			savedAdapter = new PhotoGridAdapter(CropPhotoLandActivity.this,
					R.layout.grid_view1, savedItems);
			savedGrid.setAdapter(savedAdapter);
			savedGrid.setOnItemClickListener(new GalleryItemClickListener(this));
			// The adapter receives the same list again through updateItems after it is built with
			// it.
			savedAdapter.updateItems(savedItems);
		} else {
			savedGrid.setVisibility(View.GONE);
			txtMessage.setVisibility(View.VISIBLE);
		}
		savedDialog.show();

	}

	@Override
	public void onImageSelected(int stickerId) {
		// The sticker resource is decoded to a full bitmap and added at the screen centre. For
		// example, a 1920x1080 screen puts it at (960, 540). The sticker dialog closes afterwards.
		BitmapDrawable d = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), stickerId));
		photoView.addSticker(getApplicationContext(), d, PhotoApplication.screenWidth / 2,PhotoApplication.screenHeight / 2);
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}
	
	// Toggle tool options

	protected void toggleToolOptions() {
		// Each call flips the tool strip between visible and gone.
		if (toolScroll.getVisibility() == View.VISIBLE)
			toolScroll.setVisibility(View.GONE);
		else
			toolScroll.setVisibility(View.VISIBLE);

		// The buttons are looked up again on every toggle, and each gets a new listener that
		// replaces the previous one.
		albumButton = (ImageButton) findViewById(R.id.imageButtonAlbum);

		bgButton1 = (ImageButton) findViewById(R.id.imageButtonBG1);
		bgButton2 = (ImageButton) findViewById(R.id.imageButtonBG2);
		bgButton3 = (ImageButton) findViewById(R.id.imageButtonBG3);
		bgButton4 = (ImageButton) findViewById(R.id.imageButtonBG4);
		bgButton5 = (ImageButton) findViewById(R.id.imageButtonBG5);
		bgButton6 = (ImageButton) findViewById(R.id.imageButtonBG6);
		bgButton7 = (ImageButton) findViewById(R.id.imageButtonBG7);
		bgButton8 = (ImageButton) findViewById(R.id.imageButtonBG8);
		bgButton9 = (ImageButton) findViewById(R.id.imageButtonBG9);
		bgButton10 = (ImageButton) findViewById(R.id.imageButtonBG10);

		albumButton.setOnClickListener(new OpenPhotoPickerClickListener(CropPhotoLandActivity.this));

		bgButton1.setOnClickListener(new BackgroundClickListener(CropPhotoLandActivity.this));

		bgButton2.setOnClickListener(new BackgroundButton2ClickListener(CropPhotoLandActivity.this));
		
		bgButton3.setOnClickListener(new BackgroundButton3ClickListener(CropPhotoLandActivity.this));
		
		bgButton4.setOnClickListener(new BackgroundButton4ClickListener(CropPhotoLandActivity.this));
		
		bgButton5.setOnClickListener(new BackgroundButton5ClickListener(CropPhotoLandActivity.this));

		bgButton6.setOnClickListener(new BackgroundButton6ClickListener(CropPhotoLandActivity.this));
		
		bgButton7.setOnClickListener(new BackgroundButton7ClickListener(CropPhotoLandActivity.this));
		
		bgButton8.setOnClickListener(new BackgroundButton8ClickListener(CropPhotoLandActivity.this));

		bgButton9.setOnClickListener(new BackgroundButton9ClickListener(CropPhotoLandActivity.this));

		bgButton10.setOnClickListener(new BackgroundButton10ClickListener(CropPhotoLandActivity.this));
	}

	// Text Area Code
	
	@Override
	public void onColorSelected(int color) {
		// The exact value #123123 opens a color picker that starts at red, and
		// TextColorPickerListener handles the chosen color. Any other value is applied directly as
		// the text color.
		if (Color.parseColor("#123123") == color) {
			// code for show color picker

			yuku.ambilwarna.AmbilWarnaDialog colorPicker = new yuku.ambilwarna.AmbilWarnaDialog(
					CropPhotoLandActivity.this, Color.RED, true,
					new TextColorPickerListener(CropPhotoLandActivity.this));

			colorPicker.show();

		} else {
			textInput.setTextColor(color);
		}

	}

	// Text edit dialog

	protected void showTextDialog() {

		// Every call builds a new dialog and overwrites the view fields that the text listeners
		// and callbacks read.
		textDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		textDialog.setContentView(R.layout.text_landscape_view);

		RelativeLayout relTextDialog1 = (RelativeLayout) textDialog
				.findViewById(R.id.relTextDialog1);

		// The upper panel takes half the screen height, for example 540 pixels on a screen 1080
		// pixels high.
		relTextDialog1.getLayoutParams().height = PhotoApplication.screenHeight / 2;

		keyboardButton = (ImageView) textDialog.findViewById(R.id.kbTextDialog);
		textButton = (ImageView) textDialog.findViewById(R.id.txtTextDialog);
		colorButton = (ImageView) textDialog
				.findViewById(R.id.colorTextDialog);
		bgButton = (ImageView) textDialog.findViewById(R.id.bgTextDialog);
		alignButton = (ImageView) textDialog
				.findViewById(R.id.alignTextDialog);
		saveButton = (ImageView) textDialog.findViewById(R.id.saveTextDialog);

		textInput = (EnterEditTextView) textDialog
				.findViewById(R.id.edittextTextDialog);
		fontGrid = (GridView) textDialog.findViewById(R.id.gv1TextDialog);
		colorGrid = (GridView) textDialog.findViewById(R.id.gv2TextDialog);
		styleOptionGrid = (GridView) textDialog
				.findViewById(R.id.gv3TextDialog);

		textOptionsLayout = (LinearLayout) textDialog
				.findViewById(R.id.linTextDialog3);

		textOpacitySeekBar = (SeekBar) textDialog
				.findViewById(R.id.seekbar1TextDialog);

		// Initial setup

		textInput.setGravity(Gravity.CENTER);

		// This listener is registered before any background choice. onBackgroundColorSelected
		// resets the bar to 255 and relies on this listener responding to that reset.
		textOpacitySeekBar.setOnSeekBarChangeListener(new TextOpacityChangeListener(this));
		// click listener for all buttons

		saveButton.setOnClickListener(new TextSaveClickListener(this));

		bgButton.setOnClickListener(new TextBackgroundClickListener(this));

		alignButton.setOnClickListener(new LandTextAlignClickListener(this));

		colorButton.setOnClickListener(new TextColorClickListener(this));

		textButton.setOnClickListener(new GridViewClickListener(this));

		keyboardButton.setOnClickListener(new ShowKeyboardClickListener(this));

		// Make keyboard Visible

		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is hidden explicitly, so it appears as the
		// dialog opens.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);

		// show dialog

		textDialog.show();

	}

	@Override
	public void onBackgroundColorSelected(int color) {
		// Two exact values are handled apart from real colors. #f2f1f0 opens the picker, and
		// #123123 clears the background to transparent. Any other value becomes the background
		// color.
		// The opacity bar returns to 255 before every choice, including when the picker is opened,
		// so that its listener does not repaint the background chosen below.
		textOpacitySeekBar.setProgress(255);
		if (Color.parseColor("#f2f1f0") == color) {

			// code for show color picker
			yuku.ambilwarna.AmbilWarnaDialog colorPicker = new yuku.ambilwarna.AmbilWarnaDialog(
					CropPhotoLandActivity.this, Color.RED, true,
					new BackgroundColorPickerListener(this));

			colorPicker.show();
		} 
		
		else if (Color.parseColor("#123123") == color) {
			textBackgroundColor=Color.TRANSPARENT;
			textInput.setBackgroundColor(Color.TRANSPARENT);
		} 
		else {
			textBackgroundColor=color;
			textInput.setBackgroundColor(color);
		}

	}
	// Handle the result of the photo picker

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 108 is handled. A null result, such as after a cancelled pick, leaves
		// the screen unchanged.
		switch (requestCode) {
		case 108:

			if (data != null) {
				try {
					toolScroll.setVisibility(View.GONE);
					// The picked image is taken from PhotoApplication.previewBitmap, not from the
					// intent. The intent is only checked for null.
					mainImage.setImageBitmap(PhotoApplication.previewBitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.crop_photo_land_activity);
		
		prefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		prefEditor = prefs.edit();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial_ads));
		// AdClosedListener is attached before the first load, so it receives events from every ad
		// loaded afterwards.
		interstitialAd.setAdListener(new AdClosedListener(this));
		// The first interstitial is requested here so that showInterstitialAd may find one ready
		// later.
		loadInterstitialAd();
		
		
		imageLayout = (RelativeLayout) findViewById(R.id.relCropImageMain);
		sorterLayout = (RelativeLayout) findViewById(R.id.relCropImageSorterView);
		mainImage = (ImageView) findViewById(R.id.imgCropImageMain);

		mainImage.setImageResource(R.drawable.landscape_background_1);

		// Cropped image view

		photoView = new CropImageView(this, null);
        // Any views placed in the sorter layout by the XML are removed, so photoView is its only
        // child.
        sorterLayout.removeAllViews();
        sorterLayout.addView(photoView);
     
		photoView.setOnTouchListener(new PhotoTouchListener(this));

		gestureDetector = new GestureDetector(new DoubleTapDeleteListener(this));
		cutLayout = (RelativeLayout) findViewById(R.id.cropImageRelCut);
		bgLayout = (RelativeLayout) findViewById(R.id.cropImageRelBG);
		textLayout = (RelativeLayout) findViewById(R.id.cropImageRelText);
		stickerLayout = (RelativeLayout) findViewById(R.id.cropImageRelSticker);
		deleteLayout = (RelativeLayout) findViewById(R.id.cropImageRelDelete);
		saveLayout = (RelativeLayout) findViewById(R.id.cropImageRelSave);

		toolScroll = (HorizontalScrollView) findViewById(R.id.cropImageHSC);
		// The background tool strip starts hidden. The background tool's listener toggles it.
		toolScroll.setVisibility(View.GONE);

		// Each tool layout gets its own listener class, which holds this activity and calls back
		// into it.
		cutLayout.setOnClickListener(new HideOverlayClickListener(this));

		bgLayout.setOnClickListener(new ToggleToolOptionsClickListener(this));

		textLayout.setOnClickListener(new HideOverlayAndShowTextClickListener(this));

		stickerLayout.setOnClickListener(new HideOverlayAndShowStickerClickListener(this));

		deleteLayout.setOnClickListener(new FullscreenProgressDialogClickListener(this));

		saveLayout.setOnClickListener(new SaveImageClickListener(this));

	}

	@Override
	protected void onDestroy() {
		
		// Every resource is checked for null, because the dialogs that create the adapter and
		// banners may never have been opened.
		if (savedAdapter != null)
			savedAdapter.releaseImageLoader();

		if (saveBannerAd != null)
			saveBannerAd.destroy();

		if (topBannerAd != null)
			topBannerAd.destroy();

		super.onDestroy();
	}

	@Override
	public void onPause() {

		// Banners are paused before the activity pauses. In onResume they are resumed after
		// super.onResume.
		if (saveBannerAd != null)
			saveBannerAd.pause();

		if (topBannerAd != null)
			topBannerAd.pause();

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (saveBannerAd != null)
			saveBannerAd.resume();

		if (topBannerAd != null)
			topBannerAd.resume();
	}

}
