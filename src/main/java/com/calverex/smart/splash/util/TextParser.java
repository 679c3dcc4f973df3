package com.calverex.smart.splash.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds a text of parts, each with its own size (dp) and colour; a clickable part calls its
 * listener (the privacy and agreement links of the login screens). c() puts it in a TextView.
 */
public class TextParser {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    /** Adds a plain part. */
    public TextParser a(String part, int size, int color) {
        int start = text.length();
        text.append(part);
        style(start, size, color);
        return this;
    }

    /** Adds a part that calls the listener when tapped. */
    public TextParser b(String part, int size, int color, View.OnClickListener listener) {
        int start = text.length();
        text.append(part);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style(start, size, color);
        return this;
    }

    /** Shows the text in the view, with its links tappable. */
    public void c(TextView view) {
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void style(int start, int size, int color) {
        text.setSpan(new AbsoluteSizeSpan(size, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
