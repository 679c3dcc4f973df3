/*
 * Top-level theme configuration. It has the default parts of the same kinds ThemeBean holds, plus
 * a dark variant and corner radii for phones and tablets. Every field is set by the constructor
 * and read through getters only, and the empty constructor leaves each one null.
 */
package com.calverex.smart.theme.config.bean;

import java.util.HashMap;

/**
 * The app theme: default colours, fonts, alphas, corners, mask alpha, the dark variant, custom colours and corner values.
 */
public class ThemeConfigBean {

    private ColorBean colors;
    private FontBean font;
    private ColorAlphaBean colorAlpha;
    private CornerBean corner;
    /**
     * A boxed Float, so it is null when unset; unboxing it without a null check throws
     * NullPointerException.
     */
    private Float maskAlpha;
    /**
     * The dark variant, which has its own colours and mask alpha but no custom corner values.
     */
    private ThemeBean black;
    private HashMap<String, String> customColors;
    /**
     * Named corner radii for phones and tablets; only this top-level bean carries them.
     */
    private CustomCornerValuesBean customCornerValues;

    public ThemeConfigBean() {
    }

    public ThemeConfigBean(ColorBean colors, FontBean font, ColorAlphaBean colorAlpha, CornerBean corner, Float maskAlpha, ThemeBean black, HashMap<String, String> customColors, CustomCornerValuesBean customCornerValues) {
        this.colors = colors;
        this.font = font;
        this.colorAlpha = colorAlpha;
        this.corner = corner;
        this.maskAlpha = maskAlpha;
        this.black = black;
        this.customColors = customColors;
        this.customCornerValues = customCornerValues;
    }

    public ColorBean getColors() {
        return colors;
    }

    public FontBean getFont() {
        return font;
    }

    public ColorAlphaBean getColorAlpha() {
        return colorAlpha;
    }

    public CornerBean getCorner() {
        return corner;
    }

    public Float getMaskAlpha() {
        return maskAlpha;
    }

    public ThemeBean getBlack() {
        return black;
    }

    public HashMap<String, String> getCustomColors() {
        return customColors;
    }

    public CustomCornerValuesBean getCustomCornerValues() {
        return customCornerValues;
    }
}
