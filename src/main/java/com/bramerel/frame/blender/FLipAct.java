/*
 * Decodes the file path in the "uri" extra, shows it, mirrors it on each flip tap, and on the done
 * button finishes with RESULT_OK. The result bitmap goes back through the static field, not the
 * intent.
 */
package com.bramerel.frame.blender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

/**
 * Shows the layer photo at the "uri" path, flips it left to right on each tap of the flip button,
 * and returns it in flippedBitmap when done.
 */
public class FLipAct extends Activity implements View.OnClickListener {
	/**
	 * Static so the caller can read it after finish; it holds the latest flip.
	 */
	static Bitmap flippedBitmap;
	private ImageView flipImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flip_act);
		flippedBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
		flipImage = (ImageView) findViewById(R.id.imageViewFlip);
		flipImage.setImageBitmap(flippedBitmap);
		findViewById(R.id.buttonFlip).setOnClickListener(this);
		findViewById(R.id.buttonFlipDone).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonFlip) {
			Matrix matrix = new Matrix();
			matrix.preScale(-1, 1);
			// preScale(-1, 1) negates x, and createBitmap returns a new bitmap; two taps give back
			// the starting image.
			flippedBitmap = Bitmap.createBitmap(flippedBitmap, 0, 0, flippedBitmap.getWidth(),
					flippedBitmap.getHeight(), matrix, true);
			flipImage.setImageBitmap(flippedBitmap);
		} else {
			setResult(RESULT_OK);
			finish();
		}
	}
}
