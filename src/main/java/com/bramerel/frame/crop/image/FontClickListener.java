/*
 * Reports a tapped font cell by passing its TextView's tag, the font asset path set by
 * FontAdapter, to the adapter's callback.
 */
package com.bramerel.frame.crop.image;

import android.view.View;
import android.widget.TextView;

class FontClickListener implements View.OnClickListener 
{
    final FontAdapter adapter;
    private final TextView textView;
	
    FontClickListener(FontAdapter fontAdapter, TextView textView) {
		adapter = fontAdapter;
        this.textView = textView;
	}

    @Override
    public void onClick(View view) {
        adapter.callback.onFontSelected(textView.getTag());
    }
}
