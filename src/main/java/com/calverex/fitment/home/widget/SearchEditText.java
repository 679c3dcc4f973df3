/*
 * An edit text that swallows the down press of the search key before the input method sees it,
 * while other keys go through unchanged.
 */
package com.calverex.fitment.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class SearchEditText extends AppCompatEditText {
    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Consume the search key press before the input method handles it
        if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        // The key-up of the search key, and every other key, get the default pre-IME handling.
        return super.onKeyPreIme(keyCode, event);
    }
}
