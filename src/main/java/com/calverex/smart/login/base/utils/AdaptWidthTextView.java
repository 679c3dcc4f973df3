/*
 * Leaves text sizing to the platform: with one line allowed, the text can take any size from 8 sp
 * up to 16 sp, whichever fits the width.
 */
package com.calverex.smart.login.base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that shrinks its size to fit its width.
 */
public class AdaptWidthTextView extends AppCompatTextView {

    public AdaptWidthTextView(Context context) {
        this(context, null);
    }

    public AdaptWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        // Sizes step by 1 sp, so nine sizes are possible, and the largest one that fits is used.
        setAutoSizeTextTypeUniformWithConfiguration(8, 16, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
