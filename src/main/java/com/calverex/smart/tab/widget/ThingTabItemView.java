/*
 * Builds a tab item in code as a vertical, centred column and serves as its own content view for
 * the tab bar. Title and icon set through ITabItemUi go straight onto the child views.
 */
package com.calverex.smart.tab.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.api.tab.bar.ITabItemUi;

/**
 * A tab bar item: its icon over its title. Selecting the view selects both, so state icons follow.
 */
public class ThingTabItemView extends LinearLayout implements ITabItemUi {

    private final ImageView iconView;
    private final TextView titleView;

    public ThingTabItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 24 dp converted to px by the screen density, and the cast drops the fraction; at density
        // 2.75 this gives 66 px, used for both the width and the height of the icon.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        iconView.setSelected(selected);
        titleView.setSelected(selected);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setIconDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    @Override
    public View getContentView() {
        // The item itself is the content, so the tab bar adds this view directly.
        return this;
    }

    /**
     * Gives callers the title view to style it, for example its size or colour, beyond the text
     * that setTitle sets.
     */
    public TextView getTitleView() {
        return titleView;
    }
}
