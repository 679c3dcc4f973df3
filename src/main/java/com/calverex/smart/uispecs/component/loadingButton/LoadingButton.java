/*
 * A FrameLayout that builds its own centred TextView and a 24 dp indeterminate spinner laid over
 * it. setLoading swaps which of the two is visible and turns clicks off; setEnabled and
 * setTextDisableColor recolour the text through updateTextColor. The text view duplicates the
 * frame's state, so pressed and selected states reach it.
 */
package com.calverex.smart.uispecs.component.loadingButton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A button with a text and a spinner: while loading the spinner shows, the text hides and clicks
 * are off; a disabled button shows its text in the disable colour.
 */
public class LoadingButton extends FrameLayout {

    private final TextView textView;
    private final ProgressBar progressBar;
    private int textColor;
    private int textDisableColor;
    private boolean loading;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The frame's XML attributes go to the inner TextView, so text settings from XML apply to
        // it; its id is cleared and its background removed so neither copies the frame's.
        textView = new TextView(context, attrs);
        textView.setId(NO_ID);
        textView.setBackground(null);
        textView.setGravity(Gravity.CENTER);
        textView.setDuplicateParentStateEnabled(true);
        textColor = textView.getCurrentTextColor();
        // Keeps the colour's RGB and ANDs its alpha with 0x4D, so an opaque colour becomes alpha
        // 0x4D, 77 of 255.
        textDisableColor = textColor & 0x4DFFFFFF;
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        setClickable(true);
        updateTextColor();
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setTextDisableColor(int color) {
        textDisableColor = color;
        updateTextColor();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the text's measured size while the spinner shows.
        textView.setVisibility(loading ? INVISIBLE : VISIBLE);
        setClickable(!loading);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateTextColor();
    }

    private void updateTextColor() {
        // A single-colour list replaces any state colours from XML, so the colour depends only on
        // enabled.
        textView.setTextColor(ColorStateList.valueOf(isEnabled() ? textColor : textDisableColor));
    }
}
