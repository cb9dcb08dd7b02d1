/*
 * Runs a full-screen photo eraser screen. onCreate loads a banner ad when the network is up, loads
 * the slide animations and binds every view through initViews, then queues ViewPostRunnable on
 * relEraseView2. loadImage stacks two EraseImageView layers in that container, and each tool
 * button goes through onClick, which calls selectTool to highlight the tool and swap the bottom
 * panel, then gives eraseView a mode number. Undo and redo run on worker threads behind a progress
 * dialog. Saving puts the erased bitmap into the static finalBitmap and starts FeatherActivity.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bramerel.frame.saved.PhotoApplication;

public class ErasorActivity extends Activity implements
        View.OnClickListener {
    /**
     * Static hand-off for the result: returnToFeather fills it with eraseView's final bitmap just
     * before starting FeatherActivity, so it holds nothing until the user saves.
     */
    public static Bitmap finalBitmap;
    public static String transferKey = "ire";
    RelativeLayout mainLayout, bottomPanel3;
    private RelativeLayout relCancelSave, relEraseView2;
    private LinearLayout linErase;
    private LinearLayout linBottom1, linBottom2, linBottom3;
    RelativeLayout mainButtonLayout2;
    private RelativeLayout downLayout, relEraseButton2;
    private RelativeLayout relEraseCut, bottomPanel4;
    SharedPreferences myPrefs;
    EraseImageView eraseView;
    RelativeLayout previewLayout;
    ImageButton undoButton, redoButton;
    TextView autoLabel, autoText, manualLabel, manualText, cutLabel, cutText,
            restoreLabel, restoreText, zoomLabel, zoomText;

    private ImageButton upButton;
    private RelativeLayout colorLayout;
    private ImageButton colorButton;
    private TextView colorText;
    /**
     * Parallel arrays in the order manual, auto, cut, restore, zoom. selectTool relies on
     * buttonLayouts[i] and panelLayouts[i] being the same tool, so both must be filled in the same
     * order.
     */
    private View[] buttonLayouts = new View[5], panelLayouts = new View[5];
    private TextView[] labelViews = new TextView[5], textViews = new TextView[5];
    private ImageButton autoButton, manualButton, restoreButton, cutButton, zoomButton;
    private SeekBar offsetSeekBar1, offsetSeekBar2, offsetSeekBar3, radiusSeekBar,
            thresholdSeekBar;
    private Animation slideInAnimation, slideOutAnimation, fadeAnimation;
    private AdView adView;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private TextView headerText;
    private EraseImageView overlayView;
    private ImageView doneImage;
    private TextView doneText;
    /**
     * Filled once in onCreate from getDisplaySize; nothing else in this class reads it.
     */
    private Point screenSize;
    private AlertDialog.Builder alertBuilder;

    /**
     * Display.getSize throws NoSuchMethodError where the method is missing, so the catch falls
     * back to the older getWidth and getHeight calls on the same Point.
     */
    @SuppressLint("NewApi")
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * Must run after setContentView, because every lookup here returns null against a layout that
     * is not yet set. Every click target is routed to this activity's onClick switch.
     */
    private void initViews() {
        bottomPanel3 = (RelativeLayout) findViewById(R.id.relBottom3);
        headerText = (TextView) findViewById(R.id.txtHeader2);
        relEraseView2 = (RelativeLayout) findViewById(R.id.relEraseView2);

        linBottom2 = (LinearLayout) findViewById(R.id.linBottom2);
        linBottom1 = (LinearLayout) findViewById(R.id.linBottom1);
        linBottom3 = (LinearLayout) findViewById(R.id.linBottom3);
        relEraseCut = (RelativeLayout) findViewById(R.id.relEraseCut);
        bottomPanel4 = (RelativeLayout) findViewById(R.id.relBottom4);
        undoButton = (ImageButton) findViewById(R.id.imageButtonUndo);
        redoButton = (ImageButton) findViewById(R.id.imageButtonRedo);
        upButton = (ImageButton) findViewById(R.id.imageButtonUp);
        mainLayout = (RelativeLayout) findViewById(R.id.relEraseMain);
        mainButtonLayout2 = (RelativeLayout) findViewById(R.id.relEraseMainButton2);
        downLayout = (RelativeLayout) findViewById(R.id.relEraseDown);
        relEraseButton2 = (RelativeLayout) findViewById(R.id.relEraseButton2);

        autoButton = (ImageButton) findViewById(R.id.imageButtonAuto);
        manualButton = (ImageButton) findViewById(R.id.imageButtonManual);
        restoreButton = (ImageButton) findViewById(R.id.imageButtonRestore);
        cutButton = (ImageButton) findViewById(R.id.imageButtonCut);
        zoomButton = (ImageButton) findViewById(R.id.imageButtonZoom);
        colorLayout = (RelativeLayout) findViewById(R.id.relEraseButtonColor);
        colorButton = (ImageButton) findViewById(R.id.imageButtonColor);

        colorText = (TextView) findViewById(R.id.txtColor);
        relCancelSave = (RelativeLayout) findViewById(R.id.relEraseButtonSave);
        doneImage = (ImageView) findViewById(R.id.imageButtonDone);
        doneText = (TextView) findViewById(R.id.txtDoneSave);

        relEraseButton2.setOnClickListener(this);
        upButton.setOnClickListener(this);
        downLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        colorText.setOnClickListener(this);

        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // Undo and redo start disabled, before anything has been erased.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);

        relCancelSave.setOnClickListener(this);
        doneImage.setOnClickListener(this);
        doneText.setOnClickListener(this);
        manualButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        relEraseCut.setOnClickListener(this);
        bottomPanel4.setOnClickListener(this);

        buttonLayouts[0] = findViewById(R.id.relEraseButtonManual);
        buttonLayouts[1] = findViewById(R.id.relEraseButtonAuto);
        buttonLayouts[2] = findViewById(R.id.relEraseButtonCut);
        buttonLayouts[3] = findViewById(R.id.relEraseButtonRestore);
        buttonLayouts[4] = findViewById(R.id.relEraseButtonZoom);

        panelLayouts[0] = findViewById(R.id.relManual);
        panelLayouts[1] = findViewById(R.id.relAuto);
        panelLayouts[2] = findViewById(R.id.relCut);
        panelLayouts[3] = findViewById(R.id.relRestore);
        panelLayouts[4] = findViewById(R.id.relZoom);

        labelViews[0] = (TextView) findViewById(R.id.tvManual);
        labelViews[1] = (TextView) findViewById(R.id.tvAuto);
        labelViews[2] = (TextView) findViewById(R.id.txtCut);
        labelViews[3] = (TextView) findViewById(R.id.txtRestore);
        labelViews[4] = (TextView) findViewById(R.id.txtZoom);

        textViews[0] = (TextView) findViewById(R.id.ManualText);
        textViews[1] = (TextView) findViewById(R.id.AutoText);
        textViews[2] = (TextView) findViewById(R.id.CutText);
        textViews[3] = (TextView) findViewById(R.id.RestoreText);
        textViews[4] = (TextView) findViewById(R.id.ZoomText);
        offsetSeekBar1 = (SeekBar) findViewById(R.id.eraseSeekbarOffset1);
        offsetSeekBar2 = (SeekBar) findViewById(R.id.eraseSeekBarOffset2);
        offsetSeekBar3 = (SeekBar) findViewById(R.id.eraseSeekbarOffset3);

        // A single OffsetSeekListener instance serves all three offset bars, so it receives
        // changes from whichever bar is visible for the current tool.
        final OffsetSeekListener offsetListener = new OffsetSeekListener(
                this);
        offsetSeekBar1.setOnSeekBarChangeListener(offsetListener);
        offsetSeekBar2.setOnSeekBarChangeListener(offsetListener);
        offsetSeekBar3.setOnSeekBarChangeListener(offsetListener);
        radiusSeekBar = (SeekBar) findViewById(R.id.eraseSeekbarRadius1);
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        thresholdSeekBar = (SeekBar) findViewById(R.id.eraseSeekbarThresold);
        thresholdSeekBar
                .setOnSeekBarChangeListener(new ThresholdSeekBarListener(this));

    }

    /**
     * Builds both image layers for the selected picture. The bitmap is scaled to relEraseView2's
     * current width and height, so this must run after that container has been laid out; before
     * layout both sizes are zero.
     */
    @SuppressLint("NewApi")
    void loadImage(final Uri data) {
        // Two stacked views: eraseView shows the original bitmap, and overlayView shows the
        // green-tinted copy behind it.
        eraseView = new EraseImageView(this);

        overlayView = new EraseImageView(this);
        try {
            final Bitmap bm = ImageLoader.loadBitmap(
                    ChooseOptionActivity.selectedImage,
                    relEraseView2.getWidth(), relEraseView2.getHeight());
            eraseView.setImageBitmap(bm);
            overlayView.setImageBitmap(createTintOverlay(bm));
            eraseView.setOverlayEnabled(false);
            eraseView.setMODE(0);
            eraseView.invalidate();
            // Starting slider values. An offset progress of 500 matches an eraser offset of 200
            // under selectTool's offset + 300 mapping.
            offsetSeekBar1.setProgress(500);
            radiusSeekBar.setProgress(18);
            thresholdSeekBar.setProgress(20);

        } catch (final Exception e) {
            e.printStackTrace();
        }

        previewLayout = (RelativeLayout) findViewById(R.id.relEraseView1);
        final RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) previewLayout
                .getLayoutParams();
        previewParams.addRule(RelativeLayout.END_OF);

        // Clearing the container and resetting its scale to 1 removes layers and zoom left by an
        // earlier load. Add order matters: overlayView goes in first, so eraseView is drawn on top
        // of it.
        relEraseView2.removeAllViews();
        relEraseView2.setScaleX(1.0f);
        relEraseView2.setScaleY(1.0f);
        relEraseView2.addView(overlayView);
        relEraseView2.addView(eraseView);

        previewLayout.setLayoutParams(previewParams);

        // The overlay layer gets mode 5 and stays hidden; selectTool makes it visible only while
        // the restore tool is active.
        overlayView.setMODE(5);
        overlayView.setOverlayEnabled(false);
        eraseView.invalidate();

        overlayView.setVisibility(View.GONE);

        eraseView.setUndoRedoListener(new UndoListener(this));
        eraseView.setActionListener(new ActionListener(this));
    }

    /**
     * Animates the tool menu only when its visibility would actually change, so repeated calls do
     * not restart the animation. On hide, this method leaves the visibility alone; it only starts
     * slideOutAnimation and attaches HideAnimationListener.
     */
    private void setMenuVisible(final boolean visible) {
        if (visible) {
            if (mainLayout.getVisibility() != View.VISIBLE) {
                mainLayout.setVisibility(View.VISIBLE);
                mainLayout.startAnimation(slideInAnimation);
                slideInAnimation
                        .setAnimationListener(new ShowAnimationListener(
                                this));
            }
        } else {
            if (mainLayout.getVisibility() == View.VISIBLE) {
                mainLayout.startAnimation(slideOutAnimation);
                slideOutAnimation
                        .setAnimationListener(new HideAnimationListener(
                                this));
            }
        }
    }

    /**
     * Opens the color picker with red as its initial color; the choice goes to
     * ColorPickedListener.
     */
    private void showColorPicker() {
        new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED,
                true, new ColorPickedListener(this)).show();
    }

    /**
     * Stores eraseView's final bitmap in the static field before starting FeatherActivity, then
     * finishes, so this screen does not stay on the back stack.
     */
    private void returnToFeather() {
        finalBitmap = eraseView.getFinalBitmap();
        startActivity(new Intent(this, FeatherActivity.class));
        finish();
    }

    // Copy of the bitmap with a translucent green tint drawn over it
    public Bitmap createTintOverlay(final Bitmap bm) {
        // The copy uses the source's size and config, and bm must not be null. drawPaint fills the
        // whole canvas with green at alpha 80 of 255 (about 31 percent opacity) over the drawn
        // original.
        final Bitmap res = Bitmap.createBitmap(bm.getWidth(),
                bm.getHeight(), bm.getConfig());
        final Canvas can = new Canvas(res);
        final Paint p = new Paint();
        p.setColor(Color.GREEN);
        p.setAlpha(80);
        can.drawBitmap(bm, 0, 0, null);
        can.drawPaint(p);
        return res;
    }

    @SuppressLint({"NewApi"})
    public void selectTool(final int tool, final boolean selected) {
        for (int i = 0; i < buttonLayouts.length; i++) {
            if (buttonLayouts[i].getId() != tool) {
                buttonLayouts[i].setBackgroundColor(Color.TRANSPARENT);
                panelLayouts[i].setBackgroundColor(Color.TRANSPARENT);
            } else {
                if (selected) {
                    buttonLayouts[i]
                            .setBackgroundColor(getResources().getColor(
                                    R.color.select_color));
                    panelLayouts[i]
                            .setBackgroundColor(getResources().getColor(
                                    R.color.select_color));
                } else {
                    buttonLayouts[i].setBackgroundColor(Color.TRANSPARENT);
                    panelLayouts[i].setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

        // Manual and restore share linBottom1 and offsetSeekBar1, auto uses linBottom2 and cut
        // uses linBottom3. Each syncs its bar to progress = offset + 300; for example, an offset
        // of -100 shows progress 200.
        if (tool == R.id.relEraseButtonManual) {
            offsetSeekBar1.setProgress(eraseView.getOffset() + 300);
            linBottom1.setVisibility(View.VISIBLE);
            linBottom2.setVisibility(View.GONE);
            linBottom3.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.erse_manual));
        }
        if (tool == R.id.relEraseButtonAuto) {
            offsetSeekBar2.setProgress(eraseView.getOffset() + 300);
            linBottom1.setVisibility(View.GONE);
            linBottom2.setVisibility(View.VISIBLE);
            linBottom3.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.erse_auto));
        }
        if (tool == R.id.relEraseButtonCut) {
            offsetSeekBar3.setProgress(eraseView.getOffset() + 300);
            linBottom1.setVisibility(View.GONE);
            linBottom2.setVisibility(View.GONE);
            linBottom3.setVisibility(View.VISIBLE);
            headerText.setText(getResources().getString(R.string.erse_cut));
        }
        if (tool == R.id.relEraseButtonRestore) {
            offsetSeekBar1.setProgress(eraseView.getOffset() + 300);
            linBottom1.setVisibility(View.VISIBLE);
            linBottom2.setVisibility(View.GONE);
            linBottom3.setVisibility(View.GONE);
            headerText
                    .setText(getResources().getString(R.string.erse_restore));
        }
        // Zoom hides all three bottom panels and has no offset bar to sync.
        if (tool == R.id.relEraseButtonZoom) {
            linBottom1.setVisibility(View.GONE);
            linBottom2.setVisibility(View.GONE);
            linBottom3.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.erse_zoom));
        }
        // The tinted overlay shows only under the restore tool and is hidden for every other tool.
        if (tool == R.id.relEraseButtonRestore) {
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.GONE);
        }
        // Except for zoom, eraseView is told the container's current X scale, so any zoom applied
        // to relEraseView2 carries over into the editing tools.
        if (tool != R.id.relEraseButtonZoom) {
            eraseView.setScale(relEraseView2.getScaleX());
        }
    }

    /**
     * Goes through runOnUiThread, so callers on worker threads can use it: the update runs at once
     * on the UI thread, or is posted there otherwise.
     */
    public void updateImageView(final ImageView imageView, final int resId, final boolean enabled) {
        runOnUiThread(new DelayedBackgroundUpdater(this, imageView, resId, enabled));
    }

    /**
     * Does not call super, so Back never closes the screen by itself. The Yes and No listeners
     * decide what happens after the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage("Are you sure want to go home?");
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton("Yes", new ExitYesListener(this));

        alertBuilder.setNegativeButton("No", new ExitNoListener(this));
        alertBuilder.create().show();
    }

    @SuppressLint("ShowToast")
    @Override
    public void onClick(final View v) {
        // Until an image is loaded, eraseView is null and every click except the back-button id
        // only shows a toast. This guard keeps the cases below from dereferencing null.
        if (eraseView == null && v.getId() != R.id.imageButtonBack) {
            Toast.makeText(this, "Please import image!!!", Toast.LENGTH_SHORT).show();
        } else {
            switch (v.getId()) {
                // The two cut choices differ only in the flag passed to setCutMode, true or false.
                // Both show bottomPanel3 and stop the animations on both choice views.
                case R.id.relEraseCut:
                    bottomPanel3.setVisibility(View.VISIBLE);
                    eraseView.setCutMode(true);
                    relEraseCut.clearAnimation();
                    bottomPanel4.clearAnimation();
                    break;
                case R.id.relBottom4:
                    bottomPanel3.setVisibility(View.VISIBLE);
                    eraseView.setCutMode(false);
                    relEraseCut.clearAnimation();
                    bottomPanel4.clearAnimation();
                    break;
                case R.id.relEraseButton2:
                case R.id.imageButtonUp:
                    setMenuVisible(true);
                    break;
                // The dialog cannot be cancelled, and it is handed to UndoTask along with this
                // activity so the background thread can work with it.
                case R.id.imageButtonUndo:
                    final ProgressDialog pdu = ProgressDialog.show(
                            this,
                            "",
                            getString(R.string.str_undo)
                                    + "...", true);
                    pdu.setCancelable(false);
                    new Thread(new UndoTask(this, pdu)).start();
                    break;
                case R.id.imageButtonRedo:
                    final ProgressDialog pdr = ProgressDialog.show(
                            this,
                            "",
                            getString(R.string.str_redo)
                                    + "...", true);
                    pdr.setCancelable(false);
                    new Thread(new RedoTask(this, pdr)).start();
                    break;

                case R.id.relEraseDown:
                    setMenuVisible(false);
                    break;
                // Each tool case calls selectTool first, then turns the overlay on, removes any
                // zoom touch listener so touches reach eraseView, sets the mode number and closes
                // the menu.
                case R.id.imageButtonManual:
                    selectTool(R.id.relEraseButtonManual, true);
                    eraseView.setOverlayEnabled(true);
                    relEraseView2.setOnTouchListener(null);
                    eraseView.setMODE(1);
                    eraseView.invalidate();
                    setMenuVisible(false);
                    break;
                case R.id.imageButtonAuto:
                    selectTool(R.id.relEraseButtonAuto, true);
                    eraseView.setOverlayEnabled(true);
                    relEraseView2.setOnTouchListener(null);
                    eraseView.setMODE(2);
                    eraseView.invalidate();
                    setMenuVisible(false);
                    break;
                case R.id.imageButtonCut:
                    selectTool(R.id.relEraseButtonCut, true);
                    eraseView.setOverlayEnabled(true);
                    relEraseView2.setOnTouchListener(null);
                    eraseView.setMODE(3);
                    eraseView.invalidate();
                    setMenuVisible(false);
                    break;
                case R.id.imageButtonRestore:
                    selectTool(R.id.relEraseButtonRestore, true);
                    eraseView.setOverlayEnabled(true);
                    relEraseView2.setOnTouchListener(null);
                    eraseView.setMODE(4);
                    eraseView.invalidate();
                    setMenuVisible(false);
                    break;
                // Zoom reverses the tool cases: the overlay is turned off, a fresh
                // ZoomTouchListener takes the container's touches, and eraseView goes back to mode
                // 0, the same mode loadImage sets.
                case R.id.imageButtonZoom:
                    eraseView.setOverlayEnabled(false);
                    final ZoomTouchListener zoomListener = new ZoomTouchListener();
                    relEraseView2.setOnTouchListener(zoomListener);
                    selectTool(R.id.relEraseButtonZoom, true);
                    eraseView.setMODE(0);
                    eraseView.invalidate();
                    setMenuVisible(false);
                    break;
                // Three separate views open the same color picker.
                case R.id.relEraseButtonColor:
                    showColorPicker();
                    break;
                case R.id.imageButtonColor:
                    showColorPicker();
                    break;
                case R.id.txtColor:
                    showColorPicker();
                    break;
                // The save layout, done image and done text all lead to returnToFeather.
                case R.id.relEraseButtonSave:
                    returnToFeather();
                    break;
                case R.id.imageButtonDone:
                    returnToFeather();
                    break;
                case R.id.txtDoneSave:
                    returnToFeather();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the window feature and the fullscreen flag must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.erase_photo_activity);
        // Any exception from the ad setup is caught and ignored, so the rest of onCreate still
        // runs. With a network, the header is hidden and an ad is requested for child-directed
        // treatment; without one, the banner's height is set to 0.
        try {
            adView = (AdView) findViewById(R.id.bannerAds);
            final TextView header = (TextView) findViewById(R.id.txtHeader2);
            if (PhotoApplication.isNetworkAvailable(getApplicationContext())) {
                header.setVisibility(View.GONE);
                final AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            } else {
                adView.getLayoutParams().height = 0;
            }
        } catch (final Exception ex) {
        }
        final Display display = ((WindowManager) getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenSize = getDisplaySize(display);
        prefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        slideInAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.views_4);
        slideOutAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.views_3);
        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.views_2);
        // initViews must come before the post below, because relEraseView2 is assigned inside it.
        initViews();

        linErase = (LinearLayout) findViewById(R.id.linErase);
        // These fields refer to the same TextViews that initViews stores in labelViews and
        // textViews.
        manualLabel = (TextView) findViewById(R.id.tvManual);
        autoLabel = (TextView) findViewById(R.id.tvAuto);
        cutLabel = (TextView) findViewById(R.id.txtCut);
        restoreLabel = (TextView) findViewById(R.id.txtRestore);
        zoomLabel = (TextView) findViewById(R.id.txtZoom);
        manualText = (TextView) findViewById(R.id.ManualText);
        autoText = (TextView) findViewById(R.id.AutoText);
        cutText = (TextView) findViewById(R.id.CutText);
        restoreText = (TextView) findViewById(R.id.RestoreText);
        zoomText = (TextView) findViewById(R.id.ZoomText);
        myPrefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // post puts ViewPostRunnable on the UI thread queue instead of running it inside onCreate.
        relEraseView2.post(new ViewPostRunnable(this));

    }

    /**
     * adView can be null if the lookup inside onCreate's try block failed, so each lifecycle hook
     * checks before forwarding destroy, pause or resume.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
