package com.calverex.smart.jsbridge.utils;

import android.text.TextUtils;

/**
 * Makes an address loadable: one without a scheme is taken as https.
 */
public class UrlFormator {

    public static String format(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        return "https://" + url;
    }
}
