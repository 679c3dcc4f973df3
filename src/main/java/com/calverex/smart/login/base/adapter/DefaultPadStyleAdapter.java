/*
 * Re-parents a screen's content view into a new vertical LinearLayout sized for a pad. modify
 * builds the wrapper, moves the view with id idLowerA to the top of it if that view has a parent,
 * then works out a form width from the display size. wrapInPadLayout then adds the content below
 * it, centered, and paints the wrapper's background. The backgroundColor field is shared state:
 * once wrapInPadLayout replaces -1 with the default resource, every later call reuses that stored
 * value.
 */
package com.calverex.smart.login.base.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calverex.smart.login.R;
import com.calverex.stencil.base.activity.PadStyleAdapter;

/**
 * @description:
 * default implementation for pad
 *
 */
public class DefaultPadStyleAdapter implements PadStyleAdapter {

    // background color resource, -1 means the default one
    private int backgroundColor =  -1;

    public DefaultPadStyleAdapter() {
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through getResources().getColor
     * only when the layout is built.
     */
    public DefaultPadStyleAdapter(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    protected void wrapInPadLayout(Context context, LinearLayout parentLayout, View contentView, int w, int h) {
        LinearLayout.LayoutParams params;
        // A content view with no params gets new ones, otherwise its params are copied; either way
        // the width is forced to w and the height to MATCH_PARENT.
        if (contentView.getLayoutParams() == null) {
            params = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            params = new LinearLayout.LayoutParams(contentView.getLayoutParams());
            params.width = w;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        // Centers the content horizontally inside the vertical wrapper.
        params.gravity = Gravity.CENTER;
        if (backgroundColor == -1){
            backgroundColor = R.color.colorLowerF;
        }
        parentLayout.setBackgroundColor(context.getResources().getColor(backgroundColor));
        parentLayout.addView(contentView, params);
    }

    @Override
    public View modify(Context context, @NonNull View contentView) {
        LinearLayout parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        View navBar = contentView.findViewById(R.id.idLowerA);
        // The view must leave its old parent before addView, because a view can have only one
        // parent and addView throws otherwise; adding it first places it above the content.
        if (navBar != null && navBar.getParent() != null) {
            ViewParent navBarParent = navBar.getParent();
            ((ViewGroup) navBarParent).removeView(navBar);
            parentLayout.addView(navBar);
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is 375/1024 of the longer screen side, whatever the orientation. For example,
        // 2048x1536 gives 2048*375/1024 = 750 px. Multiplying before dividing keeps integer
        // precision, and the height is the shorter side.
        int padFormWidth = Math.max(dm.widthPixels, dm.heightPixels) * 375 / 1024;
        int padFormHeight = Math.min(dm.widthPixels, dm.heightPixels);

        wrapInPadLayout(context, parentLayout, contentView, padFormWidth, padFormHeight);

        return parentLayout;
    }
}
