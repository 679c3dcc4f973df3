package com.calverex.smart.country.select.utils;

import com.calverex.smart.thingpackconfig.PackConfig;

/**
 * What the app package allows: isSingleCountry is true when it serves one country only, so the
 * country can't be changed.
 */
public class PackageUtils {

    public static boolean isSingleCountry() {
        return PackConfig.getBoolean("is_single_country", false);
    }
}
