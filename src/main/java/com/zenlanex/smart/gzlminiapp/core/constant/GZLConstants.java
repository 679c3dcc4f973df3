package com.zenlanex.smart.gzlminiapp.core.constant;

import android.text.TextUtils;

/** Constants of the container. */
public class GZLConstants {
    /** The page id of a mini-app's pages when no resource key names one. */
    public static final int DEFAULT_PAGE_ID = 99;

    /** The page id a resource key stands for: its number, else the default. */
    public static int getProductPageId(String resKey) {
        if (!TextUtils.isEmpty(resKey)) {
            try {
                return Integer.parseInt(resKey.trim());
            } catch (NumberFormatException ignore) {
            }
        }
        return DEFAULT_PAGE_ID;
    }
}
