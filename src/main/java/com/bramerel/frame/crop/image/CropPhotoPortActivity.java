/*
 * Runs a full-screen portrait editor: a background ImageView inside relCropImageMain, overlaid by
 * a CropImageView that collects stickers, with a bottom bar that opens a saved-images dialog,
 * background choices, a text dialog and a sticker dialog, and that saves the image. The click and
 * selection listener classes all receive this activity and call back into its package-private
 * methods and fields. Saving flattens relCropImageMain into a bitmap that is then handed to
 * SavePhotoTask. onCreate must run first, and textInput and stickerDialog exist only after
 * showTextDialog and showStickerDialog have run, so the font, color and sticker callbacks depend
 * on that order.
 */
package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.view.ViewGroup.LayoutParams;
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
import com.bramerel.frame.sticker.view.CropImageView;
import com.bramerel.frame.ProgressDialogHelper;
import com.bramerel.frame.saved.PhotoApplication;
import com.bramerel.frame.saved.PhotoGridAdapter;
import com.bramerel.frame.saved.PhotoItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import yuku.ambilwarna.AmbilWarnaDialog;

public class CropPhotoPortActivity extends Activity implements StickerSelectionListener{

	Dialog saveDialog;
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private InterstitialAd interstitialAd;
	private AdView bannerAd,saveBannerAd,stickerBannerAd;

	RelativeLayout cropImageMainLayout;
	private RelativeLayout sorterLayout;
	ImageView mainImageView;
	CropImageView cropView;
	private RelativeLayout cutLayout, bgLayout, textLayout, stickerLayout, deleteLayout,saveLayout;
	HorizontalScrollView bottomToolbarScroll;

	private ImageButton albumButton;
	private ImageButton backgroundButton1,backgroundButton2,backgroundButton3,backgroundButton4,backgroundButton5,
	backgroundButton6,backgroundButton7,backgroundButton8,backgroundButton9,backgroundButton10;

	GestureDetector gestureDetector;

	private GridView savedImagesGrid;
	private PhotoGridAdapter savedImagesAdapter;
	ArrayList<PhotoItem> savedImages;
	private SimpleDateFormat dateFormat;
	private TextView headerText;


	private Dialog stickerDialog;
	private GridView stickerGrid;
	private StickerImageAdapter stickerAdapter;

	ProgressDialogHelper savedImageManager;
	android.app.AlertDialog.Builder deleteDialogBuilder;

	/**
	 * Draws a view into a new ARGB_8888 bitmap. A view whose measured height is not positive is
	 * measured and laid out at the origin first, so that it has a size to copy; otherwise its
	 * current width, height and bounds are used. Bitmap.createBitmap throws when either size is
	 * zero.
	 */
	public static Bitmap captureView(View view) {
		Bitmap b;
		if(view.getMeasuredHeight() <= 0) {
			view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		}
		else{
			b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(c);
		}
		return b;
	}

	// ///////////////SAVE IMAGE//////////////
	void startSaveTask(Bitmap bmp)
	{
		// The bitmap and this activity go to SavePhotoTask, which does the save work outside this
		// method.
		new SavePhotoTask(this, this, bmp).execute(); 
	}

	/**
	 * Draws relCropImageMain, the same layout as cropImageMainLayout, at its current size, so the
	 * background image and the sticker overlay end up in one bitmap; the layout must already have
	 * been laid out.
	 */
	final Bitmap captureCropImage(){
		RelativeLayout rvcopyImage = (RelativeLayout) findViewById(R.id.relCropImageMain);
		Bitmap b = Bitmap.createBitmap(rvcopyImage.getWidth(), rvcopyImage.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		rvcopyImage.draw(c);
		return b;
	}

	/**
	 * When no ad is ready, nothing is shown on this call and a new load is requested, so a later
	 * call may show one.
	 */
	final void showInterstitialAd()
	{
		if (interstitialAd != null && interstitialAd.isLoaded())
			interstitialAd.show();
		else 
			loadInterstitialAd();
	}

	final void loadInterstitialAd()
	{
		// Depends on interstitialAd having been created in onCreate; an ad that is already loaded
		// is not replaced.
		if (!interstitialAd.isLoaded())
		{
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	protected void showStickerDialog()
	{ 
		// Each call builds a new dialog and replaces the field, so onImageSelected always
		// dismisses the most recent one.
		stickerDialog = new Dialog(CropPhotoPortActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.sticker_portrait_view);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		try
		{
			// With a network the banner loads; without one its height is set to 0 so it takes no
			// space. Exceptions are swallowed so that an ad problem does not stop the sticker grid
			// from showing.
			if (PhotoApplication.isNetworkAvailable(getApplicationContext())) 
			{
				stickerBannerAd = (AdView) stickerDialog.findViewById(R.id.bannerAds123);
				AdRequest bannerAdRequest = new AdRequest.Builder()
				.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
				.tagForChildDirectedTreatment(true)
				.build();
				stickerBannerAd.loadAd(bannerAdRequest);
			}
			else{
				stickerBannerAd = (AdView) stickerDialog.findViewById(R.id.bannerAds123);
				stickerBannerAd.getLayoutParams().height = 0;
			}
		}
		catch(Exception e)
		{

		}
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
		// Passing this as the listener routes a tapped sticker back to onImageSelected.
		stickerAdapter = new StickerImageAdapter(this,R.layout.sticker_view,StickerResources.stickers,this);

		stickerGrid.setAdapter(stickerAdapter);
		stickerDialog.show();
	}

	@Override
	public void onImageSelected(int resourceId) 
	{
		Resources res = getResources();
		Bitmap bmp = BitmapFactory.decodeResource(res, resourceId);
		BitmapDrawable bmpDrawable = new BitmapDrawable(res,bmp);
		// The sticker is placed at the screen centre from PhotoApplication's sizes; for example,
		// 1080 by 1920 gives the point (540, 960).
		cropView.addSticker(getApplicationContext(), bmpDrawable, PhotoApplication.screenWidth/2, PhotoApplication.screenHeight/2);
		// Closes the dialog after a single pick. stickerDialog must already be set by
		// showStickerDialog.
		if(stickerDialog.isShowing())
			stickerDialog.dismiss();
	}


	protected void toggleToolbar() {

		if (bottomToolbarScroll.getVisibility() == View.VISIBLE) {
			bottomToolbarScroll.setVisibility(View.GONE);
		} else {
			bottomToolbarScroll.setVisibility(View.VISIBLE);
		}

		// On every toggle the buttons are looked up again and given new listener objects, each
		// holding this activity.
		albumButton = (ImageButton) findViewById(R.id.imageButtonAlbum);
		backgroundButton1 = (ImageButton) findViewById(R.id.imageButtonBG1);
		backgroundButton2 = (ImageButton) findViewById(R.id.imageButtonBG2);
		backgroundButton3 = (ImageButton) findViewById(R.id.imageButtonBG3);
		backgroundButton4 = (ImageButton) findViewById(R.id.imageButtonBG4);
		backgroundButton5 = (ImageButton) findViewById(R.id.imageButtonBG5);
		backgroundButton6 = (ImageButton) findViewById(R.id.imageButtonBG6);
		backgroundButton7 = (ImageButton) findViewById(R.id.imageButtonBG7);
		backgroundButton8 = (ImageButton) findViewById(R.id.imageButtonBG8);
		backgroundButton9 = (ImageButton) findViewById(R.id.imageButtonBG9);
		backgroundButton10 = (ImageButton) findViewById(R.id.imageButtonBG10);

		albumButton.setOnClickListener(new PickImageClickListener(this));
		backgroundButton1.setOnClickListener(new PortraitBackground1ClickListener(this));
		backgroundButton2.setOnClickListener(new PortraitBackground2ClickListener(this));
		backgroundButton3.setOnClickListener(new PortraitBackground3ClickListener(this));
		backgroundButton4.setOnClickListener(new PortraitBackground4ClickListener(this));
		backgroundButton5.setOnClickListener(new PortraitBackground5ClickListener(this));
		backgroundButton6.setOnClickListener(new PortraitBackground6ClickListener(this));
		backgroundButton7.setOnClickListener(new PortraitBackground7ClickListener(this));
		backgroundButton8.setOnClickListener(new PortraitBackground8ClickListener(this));
		backgroundButton9.setOnClickListener(new PortraitBackground9ClickListener(this));
		backgroundButton10.setOnClickListener(new PortraitBackground10ClickListener(this));


	}

	StickerAdapter backgroundAdapter;
	Dialog textDialog;
	ImageView keyboardButton,textButton,colorButton,bgButton,alignButton,saveButton;
	EnterEditTextView textInput;
	GridView fontGrid,textColorGrid,textStyleGrid;
	FontAdapter fontAdapter;
	LinearLayout colorPickerLayout;
	private SeekBar textOpacitySeekBar;

	/**
	 * Asset-relative font paths passed to Typeface.createFromAsset. Asset names are
	 * case-sensitive, so the mixed .ttf and .TTF endings must match the files exactly.
	 */
	String[] fontPaths = new String[] {
		"fonts/text_type_face_1.ttf",
		"fonts/text_type_face_2.ttf",
		"fonts/text_type_face_3.TTF",
		"fonts/text_type_face_4.ttf",
		"fonts/text_type_face_5.ttf",
		"fonts/text_type_face_6.ttf",
		"fonts/text_type_face_7.ttf",
		"fonts/text_type_face_8.ttf",
		"fonts/text_type_face_9.TTF",
		"fonts/text_type_face_10.ttf",
		"fonts/text_type_face_11.ttf",
		"fonts/text_type_face_12.ttf",
		"fonts/text_type_face_13.ttf",
		"fonts/text_type_face_14.TTF",
		"fonts/text_type_face_15.ttf"
	};

	int alignment = 1;
	StickerColorAdapter textColorAdapter;
	/**
	 * Holds the text background chosen last; the #123123 choice stores Color.TRANSPARENT here.
	 */
	int textBackgroundColor;

	/**
	 * Hides the soft keyboard through the window token of v, so v must be attached to a window.
	 */
	public static void hideKeyboard(Context ctx, View v) {
		InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}


	@Override
	public void onFontSelected(Object path) 
	{
		// The object's string form is used as the asset path; createFromAsset throws if no asset
		// has that name. textInput exists only once showTextDialog has run.
		Typeface typeFace=Typeface.createFromAsset(getAssets() , path.toString());
		textInput.setTypeface(typeFace);
	}
	public boolean saveBitmapToFile(String folderName, int quality, Bitmap b) 
	{
		boolean result = true;
		// The file always goes to DCIM/<app_name>/saved/ under external storage, and its name
		// comes from PhotoApplication.savedImageName, so saving again under the same name
		// overwrites the earlier file.
		String folder = Environment.getExternalStorageDirectory().toString()+ "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/"+"saved"+"/";
		try 
		{
			File file = new File(folder);
			if (!file.exists())
				file.mkdirs();
			// The PNG is compressed into memory first and then written in one call. PNG is
			// lossless, so the quality value of 100 does not change the output.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// The media-scanner intent carries the file's URI, and it is broadcast only after the
			// write completes, so the gallery indexes a finished file.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File imageFile = new File(folder,PhotoApplication.savedImageName +  ".png");
			Uri uri = Uri.fromFile(imageFile);
			intent.setData(uri);

			imageFile.createNewFile();
			// try-with-resources closes the stream even when the write throws.
			try (FileOutputStream fos = new FileOutputStream(imageFile)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, bos);
			fos.write(bos.toByteArray());
			}
			sendBroadcast(intent);

		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace(); 
			result = false; 
		} 
		catch (IOException e) 
		{ 
			e.printStackTrace(); 
			result = false; 
		}
		return result;
	} 

	@SuppressLint("SimpleDateFormat")
	protected void showSaveDialog() 
	{
		// Builds a new saved-images dialog with a transparent window background. It lists PNGs
		// from DCIM/<app_name>/ that pass PortPngFileFilter, ordered by FileDateComparator.
		saveDialog = new Dialog(CropPhotoPortActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		saveDialog.setContentView(R.layout.save_photo_activity1);
		try
		{
			if (PhotoApplication.isNetworkAvailable(getApplicationContext())) 
			{
				saveBannerAd = (AdView) saveDialog.findViewById(R.id.bannerAds123);
				AdRequest bannerAdRequest = new AdRequest.Builder()
				.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
				.tagForChildDirectedTreatment(true)
				.build();
				saveBannerAd.loadAd(bannerAdRequest);
			}
			else{
				saveBannerAd = (AdView) saveDialog.findViewById(R.id.bannerAds123);
				saveBannerAd.getLayoutParams().height = 0;
			}
		}
		catch(Exception e)
		{

		}

		savedImages = new ArrayList<PhotoItem>();
		// Labels show the abbreviated month, the day, a 12-hour time and an AM/PM marker taken
		// from each file's last-modified time.
		dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
		headerText = (TextView) saveDialog.findViewById(R.id.txtHeader1);
		headerText.setText("Croped Images");

		File albumF = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");
		if(albumF.exists()){
			File imgFiles[] = albumF.listFiles(new PortPngFileFilter(this));
			// listFiles returns null when the folder cannot be read
			if(imgFiles != null){
				Arrays.sort(imgFiles, new FileDateComparator(this));
				for(int i=0; i<imgFiles.length; i++){
					savedImages.add(new PhotoItem(dateFormat.format(new Date(imgFiles[i].lastModified())), imgFiles[i].getAbsolutePath()));
				}
			}
		}
		savedImagesGrid = (GridView) saveDialog.findViewById(R.id.gvCropImage);
		TextView txtMsg=(TextView) saveDialog.findViewById(R.id.txtCropMsg);
		// With no matching files, the grid is hidden and the message view is shown in its place.
		if(savedImages.size()>0){
			txtMsg.setVisibility(View.GONE);
			  savedImagesAdapter = new PhotoGridAdapter(this, R.layout.grid_view1, savedImages); 
		        savedImagesGrid.setAdapter(savedImagesAdapter);
			// A tap on a grid item is handled by SavedItemClickListener, which receives this
			// activity.
			savedImagesGrid.setOnItemClickListener(new SavedItemClickListener(this));
			savedImagesAdapter.updateItems(savedImages);
		}
		else
		{
			savedImagesGrid.setVisibility(View.GONE);
			txtMsg.setVisibility(View.VISIBLE);
		}
		saveDialog.show();
	}

	@Override
	public void onColorSelected(int color) 
	{
		// The #123123 entry opens the AmbilWarna picker, starting at red, and
		// TextColorPickedListener receives the picked color; any other color is applied to the
		// text directly.
		if(Color.parseColor("#123123") == color)
		{
			AmbilWarnaDialog  dialog = new AmbilWarnaDialog(this, Color.RED, true,new TextColorPickedListener(this));
			dialog.show();

		}
		else
		{
			textInput.setTextColor(color);
		}
	}

	protected void showTextDialog() 
	{
		// Each call replaces the text dialog and rebinds every control field, so those fields
		// always refer to the dialog opened last.
		textDialog = new Dialog(CropPhotoPortActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		textDialog.setContentView(R.layout.text_portrait_view);

		RelativeLayout dialogMainLayout = (RelativeLayout) textDialog.findViewById(R.id.relTextDialog1);
		// The dialog's main layout gets half the screen height; for example, 1920 gives 960.
		dialogMainLayout.getLayoutParams().height = PhotoApplication.screenHeight/2 ;

		keyboardButton = (ImageView) textDialog.findViewById(R.id.kbTextDialog);
		textButton = (ImageView) textDialog.findViewById(R.id.txtTextDialog);
		colorButton = (ImageView) textDialog.findViewById(R.id.colorTextDialog);
		bgButton = (ImageView) textDialog.findViewById(R.id.bgTextDialog);
		alignButton = (ImageView) textDialog.findViewById(R.id.alignTextDialog);
		saveButton = (ImageView) textDialog.findViewById(R.id.saveTextDialog);
		textInput = (EnterEditTextView) textDialog.findViewById(R.id.edittextTextDialog);
		fontGrid = (GridView) textDialog.findViewById(R.id.gv1TextDialog);
		textColorGrid = (GridView) textDialog.findViewById(R.id.gv2TextDialog);
		textStyleGrid = (GridView) textDialog.findViewById(R.id.gv3TextDialog);
		colorPickerLayout = (LinearLayout) textDialog.findViewById(R.id.linTextDialog3);
		textOpacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seekbar1TextDialog);


		textInput.setGravity(Gravity.CENTER);

		// Each tab button and the opacity bar get a listener holding this activity; those
		// listeners read and change the fields bound above.
		textOpacitySeekBar.setOnSeekBarChangeListener(new TextAlphaSeekBarListener(this));
		saveButton.setOnClickListener(new AddTextDoneClickListener(this));
		bgButton.setOnClickListener(new StickerTabClickListener(this));
		alignButton.setOnClickListener(new TextAlignClickListener(this));
		colorButton.setOnClickListener(new BorderTabClickListener(this));
		textButton.setOnClickListener(new FontTabClickListener(this));
		keyboardButton.setOnClickListener(new ToggleKeyboardClickListener(this));

		// Forces the soft keyboard open as the dialog appears, so the user can type at once.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
		textDialog.show();
	}

	@Override
	public void onBackgroundColorSelected(int color) 
	{
		// Every choice first resets the opacity bar to 255, fully opaque, whatever it showed before,
		// so that its listener does not repaint the background chosen below.
		textOpacitySeekBar.setProgress(255);
		// #f2f1f0 opens the picker, and BackgroundColorPickedListener handles the result; #123123
		// makes the background transparent; any other color is stored and applied as it is.
		if(Color.parseColor("#f2f1f0") == color)
		{
			AmbilWarnaDialog  dialog = new AmbilWarnaDialog(this, Color.RED, true,new BackgroundColorPickedListener(this));
			dialog.show();

		}
		else if(Color.parseColor("#123123") == color)
		{
			textBackgroundColor = Color.TRANSPARENT;
			textInput.setBackgroundColor(Color.TRANSPARENT);
		}
		else
		{
			textBackgroundColor = color;
			textInput.setBackgroundColor(color);
		}
	}




	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only request code 108 with a non-null intent is handled. The shown image is read from
		// PhotoApplication.previewBitmap, not from the intent, and the toolbar is hidden.
		if (requestCode == 108 && intent != null) {
			try {
				bottomToolbarScroll.setVisibility(View.GONE);
				mainImageView.setImageBitmap(PhotoApplication.previewBitmap);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; calling it later throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.crop_photo_port_activity);

		// The editor is kept in a field so that listeners can write to the "myshare" preferences
		// without opening a new editor.
		prefs = getSharedPreferences("myshare" ,MODE_PRIVATE);
		prefsEditor = prefs.edit();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial_ads));
		// PortAdClosedListener is attached before the first load, and that load starts at once so
		// an ad may be ready before showInterstitialAd is called.
		interstitialAd.setAdListener(new PortAdClosedListener(this));
		loadInterstitialAd();

		try
		{
			bannerAd = (AdView) findViewById(R.id.bannerAds);
			AdRequest bannerAdRequest = new AdRequest.Builder()
			.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
			.tagForChildDirectedTreatment(true)
			.build();
			bannerAd.loadAd(bannerAdRequest);
		} 
		catch (Exception e) 
		{

		}

		cropImageMainLayout = (RelativeLayout) findViewById(R.id.relCropImageMain);
		sorterLayout = (RelativeLayout) findViewById(R.id.relCropImageSorterView);
		mainImageView = (ImageView) findViewById(R.id.imgCropImageMain);
		mainImageView.setImageResource(R.drawable.portrait_background_1);
		// The CropImageView is built in code and becomes the only child of the sorter layout,
		// replacing whatever that layout held.
		cropView=new CropImageView(this,null);
		sorterLayout.removeAllViews();
		sorterLayout.addView(cropView);
		cropView.setOnTouchListener(new PortraitTouchListener(this));
		// The detector is stored in a field and not attached to a view here; it is built with
		// PortDoubleTapDeleteListener.
		gestureDetector = new GestureDetector(new PortDoubleTapDeleteListener(this)); 
		cutLayout = (RelativeLayout) findViewById(R.id.cropImageRelCut);
		bgLayout = (RelativeLayout) findViewById(R.id.cropImageRelBG);
		textLayout = (RelativeLayout) findViewById(R.id.cropImageRelText);
		stickerLayout = (RelativeLayout) findViewById(R.id.cropImageRelSticker);
		deleteLayout = (RelativeLayout) findViewById(R.id.cropImageRelDelete);
		saveLayout = (RelativeLayout) findViewById(R.id.cropImageRelSave);
		bottomToolbarScroll = (HorizontalScrollView) findViewById(R.id.cropImageHSC);
		// The background toolbar starts hidden; bgLayout shows and hides it through toggleToolbar.
		bottomToolbarScroll.setVisibility(View.GONE);

		// Each bottom-bar layout gets its own listener, and each listener receives this activity.
		cutLayout.setOnClickListener(new PortShowSavedImagesClickListener(this));
		bgLayout.setOnClickListener(new PortToggleToolbarClickListener(this));
		textLayout.setOnClickListener(new PortShowTextDialogClickListener(this));
		stickerLayout.setOnClickListener(new PortShowStickerDialogClickListener(this));
		deleteLayout.setOnClickListener(new ProgressDialogClickListener(this));
		saveLayout.setOnClickListener(new SaveClickListener(this));
	}


	@Override
	protected void onDestroy() {
		// The adapter exists only if a saved-images dialog found files, and each banner only if
		// its screen or dialog was built, hence the null checks.
		if (savedImagesAdapter != null)
			savedImagesAdapter.releaseImageLoader();

		if(bannerAd != null)
			bannerAd.destroy();

		if(saveBannerAd != null)
			saveBannerAd.destroy();

		if(stickerBannerAd != null)
			stickerBannerAd.destroy();
		super.onDestroy();

	}

	@Override
	public void onPause() {

		// Banners are paused before super.onPause and resumed after super.onResume.
		if (bannerAd != null)
			bannerAd.pause();
		if(saveBannerAd != null)
			saveBannerAd.pause();
		if(stickerBannerAd != null)
			stickerBannerAd.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();  // Always call the superclass method first

		if (bannerAd != null) {
			bannerAd.resume();
		}
		if (saveBannerAd != null) {
			saveBannerAd.resume();
		}
		if(stickerBannerAd != null)
			stickerBannerAd.resume();

	}
}
