/*
 * Builds a horizontal row in code, vertically centered with 16dp padding on every side, and
 * exposes setters for its two texts.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a title at the left and a subtitle (the value) at the right.
 */
public class AdaptiveItemView extends LinearLayout {

    private final TextView titleView;
    private final TextView subtitleView;

    public AdaptiveItemView(Context context) {
        this(context, null);
    }

    public AdaptiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp in pixels for the screen's density, e.g. 32 px at density 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        // The value text is right-aligned inside its own wrapped width.
        subtitleView.setGravity(Gravity.END);
        subtitleView.setTextColor(Color.GRAY);
        // Width 0 with weight 1 gives the title all the space the subtitle leaves, so a long title
        // is squeezed rather than the value.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(subtitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
    }
}
