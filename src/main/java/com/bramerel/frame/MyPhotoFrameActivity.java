/*
 * Frame editor that builds its picture in mainLayout. A CropImageView added into relFrameSticker
 * carries the stickers, and captureMainLayout renders the whole layout for saving. The bottom bar
 * toggles the frame strip, opens the photo picker, or shows the text or sticker dialog. A picked
 * photo opens the full-screen shape dialog, where it is masked by a shape, can be given an effect,
 * and is then applied. Each dialog's views are looked up when that dialog is built, so fields
 * belonging to a dialog are valid only after its show method has run.
 */
package com.bramerel.frame;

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
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.ImageLoader;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.StickerResources;
import com.bramerel.frame.crop.image.CropPhotoPortActivity;
import com.bramerel.frame.crop.image.EnterEditTextView;
import com.bramerel.frame.crop.image.FontAdapter;
import com.bramerel.frame.crop.image.StickerAdapter;
import com.bramerel.frame.crop.image.StickerColorAdapter;
import com.bramerel.frame.crop.image.StickerImageAdapter;
import com.bramerel.frame.crop.image.StickerSelectionListener;
import com.bramerel.frame.effect.ApplyEffects16;
import com.bramerel.frame.effect.EffectImageLoader;
import com.bramerel.frame.effect.OnItemLockedListener;
import com.bramerel.frame.gallery.PhotoPickerActivity;
import com.bramerel.frame.saved.PhotoApplication;
import com.bramerel.frame.sticker.view.CropImageView;
import com.talnedex.android.a.a.MaskableLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The photo frame editor: a frame over the picture, shaped photos, text and stickers on the
 * sticker canvas, and save.
 */
public class MyPhotoFrameActivity extends Activity implements StickerSelectionListener, OnItemLockedListener {

	ImageView mainImage;
	CropImageView stickerCanvas;
	GestureDetector gestureDetector;
	android.app.AlertDialog.Builder deleteDialogBuilder;
	private RelativeLayout mainLayout;
	private HorizontalScrollView frameStrip;
	SharedPreferences.Editor prefsEditor;
	ProgressDialogHelper savingDialog;

	// The shape dialog: the photo in maskImage, cut by maskLayout's mask over shapeLayout2.
	Dialog shapeDialog;
	RelativeLayout mainNewLayout;
	RelativeLayout shapeLayout2;
	MaskableLayout maskLayout;
	ImageView maskImage;
	HorizontalScrollView shapeScroll;
	ApplyEffects16 effectsView;
	EffectImageLoader effectLoader;
	EffectImageLoader thumbnailLoader;
	/**
	 * Filled in onCreate with the display size and passed on to the effect strip.
	 */
	Point screenSize = new Point();
	/**
	 * Path of the last photo returned by the picker, set before LoadImageTask runs.
	 */
	String pickedPath;
	/**
	 * The photo the effects work on. applyEffects reads its size, so it must be loaded before that
	 * method runs.
	 */
	Bitmap mainBitmap;
	ImageLoader bitmapLoader = new ImageLoader();
	ProgressDialogHelper loadingDialog;

	// The text dialog.
	Dialog textDialog;
	EnterEditTextView textInput;
	ImageView keyboardTextImage, textFontImage, textColorImage, textBackgroundImage, textAlignImage, textSaveImage;
	GridView textGrid1, textGrid2, textGrid3;
	ViewGroup textOptionsLayout;
	private SeekBar textOpacityBar;
	/**
	 * Asset paths offered as fonts. Asset names are case-sensitive, so the .TTF entries must match
	 * their files exactly.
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
	FontAdapter fontAdapter;
	StickerColorAdapter colorAdapter;
	StickerAdapter backgroundAdapter;
	/**
	 * Reset to 1, together with Gravity.CENTER, each time the text dialog opens.
	 */
	int alignment = 1;
	/**
	 * The last background chosen for the text; it becomes Color.TRANSPARENT after the clear
	 * marker.
	 */
	int textBackgroundColor;

	private Dialog stickerDialog;

	/**
	 * Both helpers forward to the static versions in the portrait crop editor, so the editors
	 * share one implementation.
	 */
	public static Bitmap captureView(View view) {
		return CropPhotoPortActivity.captureView(view);
	}

	public static void hideKeyboard(Context ctx, View v) {
		CropPhotoPortActivity.hideKeyboard(ctx, v);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_photo_frame_activity);
		getWindowManager().getDefaultDisplay().getSize(screenSize);
		prefsEditor = getSharedPreferences("myshare", MODE_PRIVATE).edit();

		mainLayout = (RelativeLayout) findViewById(R.id.relFrameMain);
		mainImage = (ImageView) findViewById(R.id.imgFrameMain);
		// The canvas is made in code with no attributes and added without layout parameters, so it
		// takes relFrameSticker's default ones.
		stickerCanvas = new CropImageView(this, null);
		((ViewGroup) findViewById(R.id.relFrameSticker)).addView(stickerCanvas);
		gestureDetector = new GestureDetector(this, new DoubleTapDeleteListener(this));
		stickerCanvas.setOnTouchListener(new FrameTouchListener(this));

		frameStrip = (HorizontalScrollView) findViewById(R.id.frameHSC);
		// The strip starts hidden, and toggleFrameStrip shows it.
		frameStrip.setVisibility(View.GONE);
		View.OnClickListener[] frames = { new ImageFrame1ClickListener(this), new ImageFrame2ClickListener(this),
				new ImageFrame3ClickListener(this), new ImageFrame4ClickListener(this), new ImageFrame5ClickListener(this),
				new ImageFrame6ClickListener(this), new ImageFrame7ClickListener(this), new ImageFrame8ClickListener(this),
				new ImageFrame9ClickListener(this), new ImageFrame10ClickListener(this) };
		// The array is positional: the first child of linFrames gets frame 1, and so on.
		// getChildAt returns null past the last child, so the strip needs at least ten children.
		setListeners((ViewGroup) findViewById(R.id.linFrames), frames);

		findViewById(R.id.frameRelHome).setOnClickListener(new OpenChooseOptionListener(this));
		findViewById(R.id.frameRelFrame).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.frameRelPhoto).setOnClickListener(new PrimaryActionClickListener(this));
		findViewById(R.id.frameRelText).setOnClickListener(new SecondaryActionClickListener(this));
		findViewById(R.id.frameRelSticker).setOnClickListener(new TertiaryActionClickListener(this));
		findViewById(R.id.frameRelSave).setOnClickListener(new SaveImageClickListener(this));
	}

	// The i-th child of the strip gets the i-th listener.
	private static void setListeners(ViewGroup strip, View.OnClickListener[] listeners) {
		// The loop runs over the listeners, not the children, so children beyond the array get no
		// listener.
		for (int i = 0; i < listeners.length; i++) {
			strip.getChildAt(i).setOnClickListener(listeners[i]);
		}
	}

	void toggleFrameStrip() {
		// Any state other than VISIBLE counts as hidden, so an INVISIBLE strip is also opened.
		frameStrip.setVisibility(frameStrip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	void pickImageFromGallery() {
		Intent intent = new Intent(this, PhotoPickerActivity.class);
		// Unlike the eraser, this editor asks the picker for its crop dialog; portLand 2 is passed
		// as it stands.
		intent.putExtra("cropDialog", true);
		intent.putExtra("portLand", 2);
		startActivityForResult(intent, 108);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled pick or a missing intent changes nothing.
		if (requestCode == 108 && resultCode == RESULT_OK && intent != null) {
			pickedPath = intent.getStringExtra("path");
			// A pick made while the shape dialog is showing reuses that dialog rather than
			// building a second one over it; otherwise a fresh dialog is built.
			if (shapeDialog == null || !shapeDialog.isShowing()) {
				showShapeDialog();
			}
			// The anonymous subclass adds one step to onPostExecute, which runs after the load has
			// finished.
			new LoadImageTask(this) {
				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					// An effect strip open at the pick is built again on the new photo.
					if (effectsView.getVisibility() == View.VISIBLE) {
						// performClick runs the effects button's listener again, just as a tap
						// would.
						shapeDialog.findViewById(R.id.btnShapeEffects).performClick();
					}
				}
			}.execute();
		}
	}

	private void showShapeDialog() {
		// Each call builds a new full-screen dialog and rebinds every field below to its views,
		// which replaces the references to an earlier dialog.
		shapeDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		shapeDialog.setContentView(R.layout.frame_shape_dialog);
		mainNewLayout = (RelativeLayout) shapeDialog.findViewById(R.id.relShapeMain);
		shapeLayout2 = (RelativeLayout) shapeDialog.findViewById(R.id.relShapeBackground);
		maskLayout = (MaskableLayout) shapeDialog.findViewById(R.id.maskShape);
		maskImage = (ImageView) shapeDialog.findViewById(R.id.imgShapePhoto);
		shapeScroll = (HorizontalScrollView) shapeDialog.findViewById(R.id.shapeHSC);
		effectsView = (ApplyEffects16) shapeDialog.findViewById(R.id.effectsShape);
		// Positional like the frame strip: the i-th listener goes to the i-th child of linShapes,
		// so the names need not be in numeric order, and the strip needs a child for each of the
		// 59 entries.
		View.OnClickListener[] shapes = { new MaskPreset1ClickListener(this), new MaskPreset3ClickListener(this),
				new MaskPreset5ClickListener(this), new MaskPreset6ClickListener(this), new MaskPreset7ClickListener(this),
				new MaskPreset8ClickListener(this), new MaskPreset9ClickListener(this), new ShapeMaskPreset7ClickListener(this),
				new ShapeMaskPreset8ClickListener(this), new ShapeMaskPreset9ClickListener(this),
				new ShapeMaskPreset10ClickListener(this), new ShapeMaskPreset11ClickListener(this),
				new MaskPreset56ClickListener(this), new MaskPreset57ClickListener(this), new MaskPreset55ClickListener(this),
				new MaskPreset10ClickListener(this), new MaskPreset11ClickListener(this), new MaskPreset12ClickListener(this),
				new MaskPreset13ClickListener(this), new MaskPreset14ClickListener(this), new MaskPreset15ClickListener(this),
				new MaskPreset16ClickListener(this), new MaskPreset17ClickListener(this), new MaskPreset18ClickListener(this),
				new MaskPreset19ClickListener(this), new MaskPreset20ClickListener(this), new MaskPreset21ClickListener(this),
				new MaskPreset22ClickListener(this), new MaskPreset23ClickListener(this), new MaskPreset24ClickListener(this),
				new MaskPreset25ClickListener(this), new ShapeMask30Listener(this), new ShapeMask31Listener(this),
				new ShapeMask32Listener(this), new ShapeMask33Listener(this), new ShapeMask34Listener(this),
				new ShapeMask35Listener(this), new ShapeMask36Listener(this), new ShapeMask37Listener(this),
				new ShapeMask38Listener(this), new ShapeMask39Listener(this), new ShapeMask40Listener(this),
				new ShapeMask41Listener(this), new ShapeMask42Listener(this), new ShapeMask43Listener(this),
				new ShapeMask44Listener(this), new ShapeMask45Listener(this), new ShapeMask46Listener(this),
				new ShapeMask47Listener(this), new ShapeMask48Listener(this), new ShapeMask49Listener(this),
				new ShapeMask50Listener(this), new ShapeMask51Listener(this), new ShapeMask52Listener(this),
				new ShapeMask53Listener(this), new ShapeMask54Listener(this), new ShapeMask55Listener(this),
				new ShapeMask56Listener(this), new ShapeMask57Listener(this) };
		setListeners((ViewGroup) shapeDialog.findViewById(R.id.linShapes), shapes);
		shapeDialog.findViewById(R.id.btnShapeGallery).setOnClickListener(new PickPhotoListener(this));
		shapeDialog.findViewById(R.id.btnShapeEffects).setOnClickListener(new ShowEffectClickListener(this));
		shapeDialog.findViewById(R.id.btnShapeShapes).setOnClickListener(new HideEffectClickListener(this));
		shapeDialog.findViewById(R.id.btnShapeApply).setOnClickListener(new ApplyImageListener(this));
		shapeDialog.findViewById(R.id.btnShapeClose).setOnClickListener(new DismissDialogListener(this));
		shapeDialog.show();
	}

	/**
	 * Fills the effect strip: thumbnailLoader renders the thumbnails, effectLoader the chosen effect
	 * on the whole photo.
	 */
	void applyEffects() {
		// effectLoader gets the full photo to render the chosen effect, while a thumbnail 100
		// pixels wide keeps the strip's previews small; for example, a 1200x900 photo gives a
		// 100x75 thumbnail.
		effectLoader.setSourceBitmap(mainBitmap);
		Bitmap thumb = Bitmap.createScaledBitmap(mainBitmap, 100, 100 * mainBitmap.getHeight() / mainBitmap.getWidth(), true);
		thumbnailLoader.setSourceBitmap(thumb);
		effectsView.setOnItemLockedListener(this);
		// This activity is set as the lock listener, so choosing an effect comes back through
		// onItemLocked.
		effectsView.populate(this, thumbnailLoader, thumb, mainBitmap, null, screenSize, FilterStore.filterTypes);
	}

	@Override
	public void onItemLocked(int index) {
		// index is a position in FilterStore.filterTypes, and filterNames at the same index is
		// passed alongside it. The full-size result replaces the image shown in maskImage.
		maskImage.setImageBitmap(effectLoader.createEffectBitmap(FilterStore.filterTypes[index], FilterStore.filterNames[index]));
	}

	void showTextDialog() {
		textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// The transparent window background lets the editor show through around the dialog's
		// content.
		textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		textDialog.setContentView(R.layout.text_portrait_view);
		// The upper panel takes half of the screen height kept on PhotoApplication.
		textDialog.findViewById(R.id.relTextDialog1).getLayoutParams().height = PhotoApplication.screenHeight / 2;
		keyboardTextImage = (ImageView) textDialog.findViewById(R.id.kbTextDialog);
		textFontImage = (ImageView) textDialog.findViewById(R.id.txtTextDialog);
		textColorImage = (ImageView) textDialog.findViewById(R.id.colorTextDialog);
		textBackgroundImage = (ImageView) textDialog.findViewById(R.id.bgTextDialog);
		textAlignImage = (ImageView) textDialog.findViewById(R.id.alignTextDialog);
		textSaveImage = (ImageView) textDialog.findViewById(R.id.saveTextDialog);
		textInput = (EnterEditTextView) textDialog.findViewById(R.id.edittextTextDialog);
		textGrid1 = (GridView) textDialog.findViewById(R.id.gv1TextDialog);
		textGrid2 = (GridView) textDialog.findViewById(R.id.gv2TextDialog);
		textGrid3 = (GridView) textDialog.findViewById(R.id.gv3TextDialog);
		textOptionsLayout = (ViewGroup) textDialog.findViewById(R.id.linTextDialog3);
		textOpacityBar = (SeekBar) textDialog.findViewById(R.id.seekbar1TextDialog);

		// The alignment state is reset here because a new dialog is built on every open.
		alignment = 1;
		textInput.setGravity(Gravity.CENTER);
		textOpacityBar.setOnSeekBarChangeListener(new TextColorSeekListener(this));
		keyboardTextImage.setOnClickListener(new KeyboardToggleClickListener(this));
		textFontImage.setOnClickListener(new GridTabClickListener(this));
		textColorImage.setOnClickListener(new TextStickerTabClickListener(this));
		textBackgroundImage.setOnClickListener(new StickerTabClickListener(this));
		textAlignImage.setOnClickListener(new TextAlignClickListener(this));
		textSaveImage.setOnClickListener(new TextDoneClickListener(this));
		textDialog.show();
	}

	void showStickerDialog() {
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.sticker_portrait_view);
		((GridView) stickerDialog.findViewById(R.id.gridViewSticker))
				.setAdapter(new StickerImageAdapter(this, R.layout.sticker_view, StickerResources.stickers, this));
		stickerDialog.show();
	}

	@Override
	public void onFontSelected(Object path) {
		// path arrives as an Object, and its toString must be an asset path such as an entry of
		// fontPaths; createFromAsset throws for a name that is not in the assets.
		textInput.setTypeface(Typeface.createFromAsset(getAssets(), path.toString()));
	}

	@Override
	public void onImageSelected(int resourceId) {
		// The sticker is decoded at the resource's full size and placed at the centre of the
		// screen size kept on PhotoApplication. Closing the dialog then ends the pick.
		stickerCanvas.addSticker(getApplicationContext(), new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), resourceId)), PhotoApplication.screenWidth / 2,
				PhotoApplication.screenHeight / 2);
		stickerDialog.dismiss();
	}

	// Text colour: the marker #123123 opens the colour picker.
	@Override
	public void onColorSelected(int color) {
		// parseColor turns the marker into the same int the swatch table holds, so the swatch is
		// recognised by value; a real colour equal to the marker also opens the picker.
		if (Color.parseColor("#123123") == color) {
			// The picker starts at red with alpha enabled, and TextColorListener receives the
			// colour that is chosen.
			new AmbilWarnaDialog(this, Color.RED, true, new TextColorListener(this)).show();
		} else {
			textInput.setTextColor(color);
		}
	}

	// Text background: #f2f1f0 opens the colour picker, #123123 clears the background.
	@Override
	public void onBackgroundColorSelected(int color) {
		// The bar goes back to 255 first, so that its listener does not repaint the background set below.
		textOpacityBar.setProgress(255);
		// The markers mean different things per grid: here #f2f1f0 opens the picker and #123123
		// clears the background, whereas for the text colour #123123 opens the picker.
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorListener(this)).show();
		} else if (Color.parseColor("#123123") == color) {
			textBackgroundColor = Color.TRANSPARENT;
			textInput.setBackgroundColor(Color.TRANSPARENT);
		} else {
			textBackgroundColor = color;
			textInput.setBackgroundColor(color);
		}
	}

	// The frame, the picture under it and the stickers, at the layout's size.
	Bitmap captureMainLayout() {
		// The bitmap takes the layout's current size, so the layout must already be laid out; a
		// zero width or height makes createBitmap throw.
		Bitmap b = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
		// draw paints the layout and all its children, including the sticker canvas, into the
		// bitmap as they look now.
		mainLayout.draw(new Canvas(b));
		return b;
	}

	void processBitmap(Bitmap bitmap) {
		new SavePhotoTask(this, this, bitmap).execute();
	}

	// Writes the PNG as DCIM/<app_name>/saved/<savedImageName>.png; folderName and quality are not used.
	boolean saveBitmapToGallery(String folderName, int quality, Bitmap bitmap) {
		// Every save uses the same savedImageName with no time in it, so a second save under that
		// name overwrites the first.
		File folder = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name) + "/saved/");
		folder.mkdirs();
		try {
			FileOutputStream fos = new FileOutputStream(new File(folder, PhotoApplication.savedImageName + ".png"));
			// PNG is lossless and ignores the quality value, so 100 has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			// A failure is only logged and reported through the return value.
			return false;
		}
	}
}
