/*
 * Builds a dialog body from a plain TextView and hands it to the base class through mContentView.
 * An empty or null text hides the view with GONE, so it takes no space.
 */
package com.calverex.smart.login.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.calverex.smart.uispecs.component.dialog.IContentManager;

/**
 * A text content of the login dialogs, centred when asked.
 */
public class ContentManager extends IContentManager {

    public ContentManager(Context context, String text, boolean center) {
        super(context, 0, null);
        TextView textView = new TextView(context);
        // Converts 16 dp to pixels for the screen density, e.g. 48 px at density 3.0. The top and
        // bottom padding get half of that.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        textView.setText(text);
        textView.setGravity(center ? Gravity.CENTER : Gravity.START);
        textView.setVisibility(TextUtils.isEmpty(text) ? android.view.View.GONE : android.view.View.VISIBLE);
        mContentView = textView;
    }
}
