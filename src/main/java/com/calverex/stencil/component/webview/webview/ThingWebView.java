/*
 * A WebView that turns on JavaScript and DOM storage when it is constructed.
 */
package com.calverex.stencil.component.webview.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's WebView: JavaScript and DOM storage on.
 */
public class ThingWebView extends WebView {

    public ThingWebView(Context context) {
        // Passes null attributes, so both constructors apply the same settings.
        this(context, null);
    }

    public ThingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
