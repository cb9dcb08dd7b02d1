/*
 * Builds a horizontal strip of thumbnail buttons, one per entry in FilterStore.filterTypes, each
 * first showing the source bitmap under a spinner. Every button is tagged with its filter and
 * handed to EffectImageLoader.display, which either shows a cached render at once or queues one
 * for the loader thread. That thread posts a result only if the button's tag still matches. After
 * building, the strip reports index 0 to the locked-item listener, so setOnItemLockedListener must
 * be called before populate.
 */
package com.bramerel.frame.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.bramerel.frame.FilterStore;
import com.bramerel.frame.FilterType;

import java.util.ArrayList;

public class ApplyEffects16 extends HorizontalScrollView {

    private Context context;
    private EffectImageLoader effectCache;
    private Bitmap sourceBitmap;
    private Bitmap previewBitmap;
    private long startTime = System.currentTimeMillis();
    /**
     * Index of the current thumbnail; populate resets it to 0.
     */
    int selectedIndex = 0;
    private ArrayList effectItems = null;
    OnItemLockedListener lockedListener;

    public ApplyEffects16(Context context) {
        super(context);
    }

    public ApplyEffects16(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApplyEffects16(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * effects needs at least FilterStore.filterTypes.length entries, since it is indexed by the
     * same i. Each item is point.x / 7 wide and 0.57 of that tall, e.g. 1080 gives 154 x 87.
     */
    public void populate(Context context, EffectImageLoader effectCache,
                         Bitmap sourceBitmap, Bitmap previewBitmap, ArrayList effectItems, Point point, FilterType[] effects) {
        this.context = context;
        this.effectCache = effectCache;
        this.sourceBitmap = sourceBitmap;
        this.effectItems = effectItems;
        this.previewBitmap = previewBitmap;
        selectedIndex = 0;
        // Clears the previous strip, so calling populate again replaces the thumbnails instead of
        // appending to them.
        this.removeAllViews();
        LinearLayout layout = new LinearLayout(this.getContext());
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(layout);
        int size = point.x / 7;
        for (int i = 0; i <= FilterStore.filterTypes.length - 1; i++) {
            RelativeLayout child = (RelativeLayout) View.inflate(
                    this.getContext(), R.layout.progressbar_item_1, null);
            child.setLayoutParams(new ViewGroup.LayoutParams(size, (int) (size*0.57)));
            ImageButton ib = (ImageButton) child.findViewById(R.id.ibItem);
            ProgressBar pb = (ProgressBar) child.findViewById(R.id.pbItem);
            // The button's id is its filter index i, and each button gets its own click listener
            // bound to this strip.
            ib.setId(i);
            ib.setOnClickListener(new ThumbnailClickListener(this));
            // The unfiltered source stays visible until the filtered render is set.
            ib.setImageBitmap(sourceBitmap);

            // LoaderThread compares this tag with a finished request's effect and drops the result
            // if they differ.
            ib.setTag(effects[i]);
            // Added before its render is queued: the loader thread's post to a view that is not yet
            // attached can be lost while the view attaches, leaving the spinner for good.
            layout.addView(child);
            effectCache.display(effects[i], "", context, ib, pb);
        }
        selectedIndex = 0;
        // Reports the first thumbnail as the current one each time the strip is rebuilt.
        lockedListener.onItemLocked(selectedIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    public void setOnItemLockedListener(OnItemLockedListener listener) {
        this.lockedListener = listener;
    }
}
