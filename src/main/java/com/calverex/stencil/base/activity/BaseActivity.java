package com.calverex.stencil.base.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calverex.smart.utils.ActivityStackUtil;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ProgressUtil;

/**
 * Base of the app's screens: a title bar (the layout's view with id toolbar_top_view, or one
 * put above the content by {@link #initToolbar()}), with a back arrow, left and right icons and a
 * right text; status bar colour; a loading dialog; the activity stack; tablet styling through
 * {@link #getCustomPadStyleAdapter()}.
 */
public class BaseActivity extends AppCompatActivity {

    protected Toolbar mToolBar;
    private LinearLayout rightBox;

    /** The name of the page, for logs and statistics. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** Whether the page needs a signed-in user. */
    public boolean needLogin() {
        return true;
    }

    /** True for a page that sets its own theme instead of the app's. */
    protected boolean isUseCustomTheme() {
        return false;
    }

    /** A tablet adapter for the content view, or null. */
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return null;
    }

    /** Whether the page keeps the app's default (portrait) orientation. */
    protected boolean isDefaultScreenOrientation() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isDefaultScreenOrientation()) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ActivityStackUtil.push(this);
        initSystemBarColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStackUtil.setForeActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStackUtil.remove(this);
        super.onDestroy();
    }

    /** The status bar: the window background colour with dark icons. */
    public void initSystemBarColor() {
        CommonUtil.setStatusBarColor(this, Color.WHITE, true, false);
    }

    private boolean isPad() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        PadStyleAdapter adapter = getCustomPadStyleAdapter();
        if (adapter != null && isPad()) {
            view = adapter.modify(this, view);
        }
        super.setContentView(view);
        // A layout's own title bar is the page's toolbar as soon as the content is set.
        View bar = findViewById(getResources().getIdentifier("toolbar_top_view", "id", getPackageName()));
        if (mToolBar == null && bar instanceof Toolbar) mToolBar = (Toolbar) bar;
    }

    /** Finds the title bar of the layout, or puts one above the content. */
    protected void initToolbar() {
        if (mToolBar != null) {
            return;
        }
        int id = getResources().getIdentifier("toolbar_top_view", "id", getPackageName());
        View found = id != 0 ? findViewById(id) : null;
        if (found instanceof Toolbar) {
            mToolBar = (Toolbar) found;
        } else {
            mToolBar = new Toolbar(this);
            // Light grey, so that dark texts and white icons show on it; alone in its parent, so that
            // a colour given to the parent stays off the content.
            mToolBar.setBackgroundColor(Color.LTGRAY);
            FrameLayout bar = new FrameLayout(this);
            bar.addView(mToolBar);
            ViewGroup content = findViewById(android.R.id.content);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                    getResources().getDisplayMetrics());
            View old = content.getChildCount() > 0 ? content.getChildAt(0) : null;
            if (old != null) {
                content.removeView(old);
            }
            column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (old != null) {
                column.addView(old, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (getTitle() != null) {
            mToolBar.setTitle(getTitle());
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    /** The title bar's text colour: its title and the texts it holds. */
    public void setToolBarColor(int color) {
        if (mToolBar == null) initToolbar();
        mToolBar.setTitleTextColor(color);
        setTextColors(mToolBar, color);
    }

    private static void setTextColors(ViewGroup group, int color) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) ((TextView) child).setTextColor(color);
            else if (child instanceof ViewGroup) setTextColors((ViewGroup) child, color);
        }
    }

    /** A back arrow that goes back. */
    /** Whether the toolbar shows its bottom line (its shadow). */
    public void setMenuLine(boolean show) {
        if (mToolBar != null) {
            mToolBar.setElevation(show ? 2f * getResources().getDisplayMetrics().density : 0f);
        }
    }

    public void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(null);
    }

    /** A back arrow that runs the listener; a null listener goes back. */
    public void setDisplayHomeAsUpEnabled(View.OnClickListener listener) {
        if (mToolBar == null) initToolbar();
        mToolBar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolBar.setNavigationOnClickListener(listener != null ? listener : v -> onBackPressed());
    }

    /** A navigation icon; a null listener goes back. */
    protected void setToolbarNavigation(int iconResId, View.OnClickListener clickListener) {
        if (mToolBar == null) initToolbar();
        mToolBar.setNavigationIcon(iconResId);
        mToolBar.setNavigationOnClickListener(clickListener != null ? clickListener : v -> onBackPressed());
    }

    private ImageView newIcon(View.OnClickListener listener) {
        ImageView icon = new ImageView(this);
        int pad = dp(12);
        icon.setPadding(pad, pad, pad, pad);
        icon.setOnClickListener(listener);
        return icon;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private LinearLayout rightBox() {
        if (mToolBar == null) initToolbar();
        if (rightBox == null) {
            rightBox = new LinearLayout(this);
            rightBox.setOrientation(LinearLayout.HORIZONTAL);
            rightBox.setGravity(Gravity.CENTER_VERTICAL);
            mToolBar.addView(rightBox, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return rightBox;
    }

    /** A back-arrow icon at the left that runs the listener; returned for styling. */
    public ImageView setDisplayLeftFirstIcon(View.OnClickListener listener) {
        if (mToolBar == null) initToolbar();
        ImageView icon = newIcon(listener);
        icon.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolBar.addView(icon, 0, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        return icon;
    }

    /** A standard icon at the left that runs the listener; returned for styling. */
    public ImageView setDisplayLeftFirstIcon(com.calverex.smart.uispecs.component.toolbar.ToolbarIcon icon,
                                             View.OnClickListener listener) {
        ImageView view = setDisplayLeftFirstIcon(listener);
        view.setImageResource(icon.getResId());
        return view;
    }

    /** Takes away the line (shadow) under the title bar. */
    public void hideTitleBarLine() {
        if (mToolBar == null) initToolbar();
        mToolBar.setElevation(0);
    }

    /** An icon at the right that runs the listener; returned for styling. */
    public ImageView setDisplayRightIconSecond(int iconResId, View.OnClickListener listener) {
        ImageView icon = newIcon(listener);
        icon.setImageResource(iconResId);
        rightBox().addView(icon, 0);
        return icon;
    }

    /** An icon at the right, first of the right icons; returned for styling. */
    public ImageView setDisplayRightIconFirst(int iconResId, View.OnClickListener listener) {
        ImageView icon = newIcon(listener);
        icon.setImageResource(iconResId);
        rightBox().addView(icon);
        return icon;
    }

    /** A text at the right that runs the listener; returned for its text and style. */
    public TextView setDisplayRightBlackText(View.OnClickListener listener) {
        TextView text = new TextView(this);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setPadding(dp(12), 0, dp(12), 0);
        text.setOnClickListener(listener);
        rightBox().addView(text);
        return text;
    }

    public void showLoading() {
        ProgressUtil.h(this, "");
    }

    public void hideLoading() {
        ProgressUtil.d();
    }

    public void showToast(int resId) {
        com.calverex.smart.utils.ToastUtil.showToast(this, resId);
    }

    public void finishActivity() {
        finish();
    }
}
