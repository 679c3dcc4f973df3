package com.calverex.stencil.component.webview.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view, with scripts and storage on.
 */
public class ThingWebView extends WebView {

    public ThingWebView(Context context) {
        this(context, null);
    }

    public ThingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
