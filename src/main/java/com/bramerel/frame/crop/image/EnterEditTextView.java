/*
 * Hides the soft keyboard when Back is pressed, before the input method handles the key, and
 * returns false so that Back is still processed as usual.
 */
package com.bramerel.frame.crop.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EnterEditTextView extends EditText 
{
	Context context;
	public EnterEditTextView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		this.context=context;
		
	}

	@Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
		}
		return false;
	}
}
