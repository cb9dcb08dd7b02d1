/*
 * Wraps a translucent dialog that can't be cancelled and shows an animated image with an optional
 * text line while work runs. The constructor builds the whole dialog at once. show starts the
 * animation and opens the dialog only when it is not already showing, setMessage reveals and sets
 * the text, and hide stops the animation and dismisses. Callers such as LoadImageTask create a new
 * helper for each run.
 */
package com.bramerel.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

public class ProgressDialogHelper {
	private Activity activity;
	private AnimationDrawable animation;
	private Dialog dialog;
	private TextView loadingText;
	private ImageView processImage;

	public ProgressDialogHelper(Activity activity) {
		this.activity = activity;
		setupDialog();
	}

	@SuppressLint({"InflateParams"})
	private void setupDialog() {
		this.dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
		// The window sizes to its content.
		this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The no-title feature must be requested before setContentView, or Android throws.
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.dialog.setContentView(this.activity.getLayoutInflater().inflate(R.layout.progressbar_item_3, null));
		// Back presses cannot close the dialog, so hide must be called to remove it.
		this.dialog.setCancelable(false);
		this.processImage = (ImageView) this.dialog.findViewById(R.id.itemProcess);
		this.loadingText = (TextView) this.dialog.findViewById(R.id.txtLoading);
		// The cast expects the itemProcess image in the layout to hold an AnimationDrawable; any
		// other drawable throws a ClassCastException here.
		this.animation = (AnimationDrawable) this.processImage.getDrawable();
		this.animation.setCallback(this.processImage);
		this.animation.setVisible(true, true);
	}

	public void hide() {
		if (this.animation != null) {
			this.animation.stop();
		}
		this.dialog.dismiss();
	}

	public void setMessage(String msg) {
		if (this.loadingText != null) {
			this.loadingText.setVisibility(View.VISIBLE);
			this.loadingText.setText(msg);
		}
	}

	public void show() {
		if (this.animation != null && !this.dialog.isShowing()) {
			this.animation.start();
			this.dialog.show();
		}
	}
}
