/*
 * Each bar's change repaints the panel through getColor; without the alpha bar the colour comes
 * out opaque, whatever alpha was passed in.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the AmbilWarna colour picker, which no registry serves: a dialog with a red, a
 * green and a blue bar (and an alpha bar when asked for) whose colour fills the dialog's preview
 * strip. OK hands the colour to the listener, Cancel tells it so.
 */
public class AmbilWarnaDialog implements SeekBar.OnSeekBarChangeListener {
    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;
    private final SeekBar[] bars;
    private final LinearLayout panel;

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha,
                            final OnAmbilWarnaListener listener) {
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int[] parts = {Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)};
        bars = new SeekBar[supportsAlpha ? 4 : 3];
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setProgress(parts[i]);
            bars[i].setOnSeekBarChangeListener(this);
            panel.addView(bars[i]);
        }
        panel.setMinimumHeight(48);
        panel.setBackgroundColor(getColor());
        dialog = new AlertDialog.Builder(context).setView(panel)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onOk(this, getColor()))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this)).create();
    }

    /** The colour the bars give now. */
    public int getColor() {
        int alpha = bars.length > 3 ? bars[3].getProgress() : 255;
        return Color.argb(alpha, bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        panel.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
