package com.calverex.smart.dynamic.resource;

import java.util.Locale;

/**
 * The language the app's texts are shown in.
 */
public class ResourceUtil {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
