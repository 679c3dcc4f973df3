package com.calverex.stencil.utils;

/**
 * The user's temperature unit ("\u2103" or "\u2109").
 */
public class TemperatureUtils {

    private static String unit = "\u2103";

    /** Sets the unit. */
    public static void b(String tempUnit) {
        unit = tempUnit;
    }

    public static String getTempUnit() {
        return unit;
    }
}
