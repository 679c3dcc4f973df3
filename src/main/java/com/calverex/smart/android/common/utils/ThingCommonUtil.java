/*
 * Reports the app's language tag, whether its first locale is Chinese, and the default time zone's
 * ID.
 */
package com.calverex.smart.android.common.utils;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Locale and time-zone helpers.
 */
public class ThingCommonUtil {

    /** The app's language as language[_Script|_Country], e.g. "en", "zh_Hans". */
    public static String getLang(Context context) {
        // ThingUtil.getLang adds a script for Chinese, so a zh-TW locale with no script gives
        // "zh_Hant".
        return ThingUtil.getLang(context);
    }

    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage());
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
