/*
 * Lays out a title bar in a FrameLayout: a left and a right row are pinned to the edges, and a
 * bold title is centred over the whole width. Each action becomes a view when it is added,
 * carrying its bean's click listener. Actions line up in the order they are added. The chainable
 * methods return the toolbar, so a title and actions can be set in one chain.
 */
package com.calverex.smart.widget.common.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.widget.common.toolbar.bean.TextType;
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType;
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean;

/**
 * A title bar: a centred title, actions at the left and at the right (icons or texts).
 */
public class ThingCommonToolbar extends FrameLayout {

    private final LinearLayout left;
    private final LinearLayout right;
    private final TextView title;

    public ThingCommonToolbar(Context context) {
        this(context, null);
    }

    public ThingCommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setTypeface(null, Typeface.BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        // Centred on the whole frame rather than between the rows, so wide actions can overlap the
        // title.
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    /** Sets the title. */
    public ThingCommonToolbar m(CharSequence text) {
        title.setText(text);
        return this;
    }

    /** Sets the title (same as {@link #m(CharSequence)}). */
    public void setTitle(CharSequence text) {
        m(text);
    }

    /** A back arrow at the left that runs the listener. */
    public ThingCommonToolbar c(View.OnClickListener listener) {
        // Builds an Icon bean with the AppCompat back-arrow drawable and adds it through d, so it
        // goes after any left actions already there.
        return d(new ToolbarBean(ToolbarActionType.Icon, androidx.appcompat.R.drawable.abc_ic_ab_back_material, listener));
    }

    /** Adds an action at the left. */
    public ThingCommonToolbar d(ToolbarBean bean) {
        left.addView(actionView(bean));
        return this;
    }

    public ThingCommonToolbar addLeftAction(ToolbarBean bean) {
        return d(bean);
    }

    /** Adds an action at the right. */
    public ThingCommonToolbar e(ToolbarBean bean) {
        right.addView(actionView(bean));
        return this;
    }

    public ThingCommonToolbar addRightAction(ToolbarBean bean) {
        return e(bean);
    }

    /** Lays the actions out (after they were added). */
    public void j() {
        requestLayout();
    }

    private View actionView(ToolbarBean bean) {
        // 12 dp turned into pixels for this screen, e.g. 36 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        View view;
        // Any type other than Icon becomes a text view, so the bean's text and text type are read
        // only in that branch.
        if (bean.getType() == ToolbarActionType.Icon) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(bean.getIconRes());
            view = icon;
        } else {
            TextView text = new TextView(getContext());
            text.setText(bean.getText());
            // Only TextType.Bold gives bold; any other text type falls back to normal weight.
            text.setTypeface(null, bean.getTextType() == TextType.Bold ? Typeface.BOLD : Typeface.NORMAL);
            view = text;
        }
        view.setPadding(pad, pad, pad, pad);
        // The bean's listener is attached as given, so a null one gives an action that does
        // nothing when tapped.
        view.setOnClickListener(bean.getListener());
        return view;
    }
}
