package com.calverex.smart.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's TextView (an AppCompatTextView that follows the app theme).
 */
public class ThingTextView extends AppCompatTextView {

    public ThingTextView(Context context) {
        super(context);
    }

    public ThingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
