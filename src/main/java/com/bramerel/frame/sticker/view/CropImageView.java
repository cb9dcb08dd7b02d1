/*
 * stickers and matrices are parallel lists: index i pairs a drawable with the matrix that maps its
 * own bounds onto the view, and every add, remove or reorder touches both. List order is drawing
 * order, so the last entry is on top, and selected points at that last entry after a touch, add or
 * delete. onTouchEvent changes only the selected matrix, using the pointer position, distance and
 * angle kept between events.
 */
package com.bramerel.frame.sticker.view;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The sticker canvas: drawables placed at a point, moved with one finger, scaled and turned with
 * two. The last one touched or added is the selected one and wears a frame.
 */
public class CropImageView extends View {
	/**
	 * Mirrors the sticker count of the most recently changed view; it is static, so every instance
	 * shares it, and constructing a view resets it to 0.
	 */
	public static int count;

	private final ArrayList<Drawable> stickers = new ArrayList<Drawable>();
	private final ArrayList<Matrix> matrices = new ArrayList<Matrix>();
	/**
	 * -1 means no sticker is selected.
	 */
	private int selected = -1;
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastX, lastY, lastDistance, lastAngle;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2);
		framePaint.setColor(Color.WHITE);
		count = 0;
	}

	/** Adds the drawable with its centre at (x, y); it becomes the selected sticker. */
	public void addSticker(Context context, Drawable drawable, int x, int y) {
		// getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no size, so each
		// is raised to at least 1.
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		drawable.setBounds(0, 0, w, h);
		Matrix matrix = new Matrix();
		// Puts the centre at (x, y): a 100 by 60 drawable at (300, 200) gets its top left at (250,
		// 170).
		matrix.postTranslate(x - w / 2f, y - h / 2f);
		stickers.add(drawable);
		matrices.add(matrix);
		selected = stickers.size() - 1;
		count = stickers.size();
		invalidate();
	}

	public void deleteSelected() {
		if (selected < 0) {
			return;
		}
		stickers.remove(selected);
		matrices.remove(selected);
		// Selection moves to the new top sticker, or to -1 once the list is empty.
		selected = stickers.size() - 1;
		count = stickers.size();
		invalidate();
	}

	public void clearStickers() {
		stickers.clear();
		matrices.clear();
		selected = -1;
		count = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < stickers.size(); i++) {
			canvas.save();
			canvas.concat(matrices.get(i));
			stickers.get(i).draw(canvas);
			// Bounds are in the drawable's own coordinates, so the frame is drawn under the same
			// matrix and scales and turns with the sticker; it only shows while a touch is in
			// progress.
			if (i == selected && isPressed()) {
				canvas.drawRect(stickers.get(i).getBounds(), framePaint);
			}
			canvas.restore();
		}
	}

	private int stickerAt(float x, float y) {
		// Searches from the top of the stack down, so overlapping stickers resolve to the one
		// drawn last; mapping the touch through the inverted matrix tests it against the sticker's
		// rotated and scaled shape.
		for (int i = stickers.size() - 1; i >= 0; i--) {
			Matrix inverse = new Matrix();
			matrices.get(i).invert(inverse);
			float[] p = { x, y };
			inverse.mapPoints(p);
			if (new RectF(stickers.get(i).getBounds()).contains(p[0], p[1])) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			int hit = stickerAt(event.getX(), event.getY());
			if (hit < 0) {
				// Returning false leaves the gesture unconsumed, so the rest of it isn't delivered
				// to this view.
				return false;
			}
			// The touched sticker comes to the top.
			stickers.add(stickers.remove(hit));
			matrices.add(matrices.remove(hit));
			selected = stickers.size() - 1;
			lastX = event.getX();
			lastY = event.getY();
			setPressed(true);
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Baseline for the pinch, taken when the second finger lands, so the first move scales
			// and turns relative to it.
			lastDistance = distance(event);
			lastAngle = angle(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (selected < 0) {
				break;
			}
			Matrix matrix = matrices.get(selected);
			if (event.getPointerCount() > 1) {
				float midX = (event.getX(0) + event.getX(1)) / 2;
				float midY = (event.getY(0) + event.getY(1)) / 2;
				float d = distance(event), a = angle(event);
				// Guards the division when both fingers landed on the same spot; fingers 100 apart
				// then 150 apart scale by 1.5 about their midpoint.
				if (lastDistance > 0) {
					matrix.postScale(d / lastDistance, d / lastDistance, midX, midY);
				}
				// Turns by the change in the angle of the line from finger 0 to finger 1, about
				// the same midpoint.
				matrix.postRotate(a - lastAngle, midX, midY);
				lastDistance = d;
				lastAngle = a;
			} else {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			}
			// Stores pointer 0's position after every move so each move applies only its own
			// increment.
			lastX = event.getX();
			lastY = event.getY();
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays carries on moving from where it is.
			int stay = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(stay);
			lastY = event.getY(stay);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setPressed(false);
			invalidate();
			break;
		}
		// Returning true after a hit keeps the rest of the gesture coming to this view.
		return true;
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}
}
