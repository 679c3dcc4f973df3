package com.calverex.smart.login.base.utils;

import android.view.View;
import android.widget.TextView;

/**
 * The text builder of the login screens (plain and clickable pieces), under its long names.
 */
public class TextParser extends com.calverex.smart.splash.util.TextParser {

    public void addText(String piece, int sizeSp, int color) {
        a(piece, sizeSp, color);
    }

    public void addClickableText(String piece, int sizeSp, int color, View.OnClickListener listener) {
        b(piece, sizeSp, color, listener);
    }

    public void parse(TextView textView) {
        c(textView);
    }
}
