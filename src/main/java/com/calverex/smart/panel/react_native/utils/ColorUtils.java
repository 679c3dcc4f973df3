/*
 * Formats a packed color int as "#RRGGBB" text and drops the alpha byte, so 0x80FF8800 gives
 * "#FF8800".
 */
package com.calverex.smart.panel.react_native.utils;

import androidx.annotation.ColorInt;

public class ColorUtils {

  public static String toHexColor(@ColorInt int color) {
    return String.format("#%06X", 0xFFFFFF & color);
  }
}
