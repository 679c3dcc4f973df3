/*
 * A clickable text span that draws its text in the paint's link color without an underline and
 * forwards each click to an optional no-argument listener; with no listener set, a click does
 * nothing.
 */
package com.calverex.fitment.home.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class NoLineClickableSpan extends ClickableSpan {
    private IOnNoLineTextClick clickListener;

    /**
     * Passing null detaches the listener, since onClick checks for null before calling it.
     */
    public void setOnClickListener(IOnNoLineTextClick listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);    //重新设置文本颜色
        ds.setUnderlineText(false);   //重新设置是否有下划线
    }

    public interface IOnNoLineTextClick {
        void onClick();
    }
}
