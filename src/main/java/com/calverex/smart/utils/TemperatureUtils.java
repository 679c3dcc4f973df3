package com.calverex.smart.utils;

/**
 * The user's temperature unit ("\u2103" or "\u2109"), shared with the stencil's.
 */
public class TemperatureUtils {

    public static void setTempUnit(String tempUnit) {
        com.calverex.stencil.utils.TemperatureUtils.b(tempUnit);
    }

    public static String getTempUnit() {
        return com.calverex.stencil.utils.TemperatureUtils.getTempUnit();
    }
}
