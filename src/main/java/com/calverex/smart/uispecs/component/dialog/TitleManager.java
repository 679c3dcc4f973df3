/*
 * Builds a title bar in code: a bold, centred 17 sp title in a frame, with an optional close icon
 * pinned to the end edge. The icon exists when showClose is true or a close listener is given; its
 * click dismisses the dialog attached through a(Dialog), if any, and then calls the listener. The
 * frame becomes the title view a, which subclasses can wrap.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A dialog title; with showClose (or a close listener) a close icon at the right closes the dialog.
 */
public class TitleManager extends ITitleManager {

    protected final TextView titleView;

    public TitleManager(Context context, String title, boolean showClose) {
        this(context, title, showClose, null);
    }

    public TitleManager(Context context, String title, boolean showClose, View.OnClickListener closeListener) {
        FrameLayout root = new FrameLayout(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        // The bottom padding is half the others, e.g. 16 dp at density 3 gives 48 px on three
        // sides and 24 px below.
        root.setPadding(pad, pad, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        // An empty title is GONE, so without a close icon the bar shows only its padding.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        if (showClose || closeListener != null) {
            ImageView close = new ImageView(context);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setOnClickListener(v -> {
                if (c != null) {
                    c.dismiss();
                }
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            });
            root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        a = root;
    }
}
