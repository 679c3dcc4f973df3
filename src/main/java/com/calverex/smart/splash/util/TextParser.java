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
 * Builds a text of pieces, each with its size (sp) and colour; a clickable piece runs its listener.
 * a adds a piece, b a clickable piece, c puts the text into a TextView.
 */
public class TextParser {

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public TextParser a(String piece, int sizeSp, int color) {
        append(piece, sizeSp, color, null);
        return this;
    }

    public TextParser b(String piece, int sizeSp, int color, View.OnClickListener listener) {
        append(piece, sizeSp, color, listener);
        return this;
    }

    public void c(TextView textView) {
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }

    private void append(String piece, int sizeSp, int color, View.OnClickListener listener) {
        if (piece == null) {
            return;
        }
        int start = text.length();
        text.append(piece);
        int end = text.length();
        text.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
