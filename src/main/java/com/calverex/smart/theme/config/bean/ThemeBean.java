/*
 * Groups the parts of one theme variant. Each part is set by the constructor and returned by its
 * getter as the same reference, and there are no setters. The empty constructor leaves every part
 * null and maskAlpha at 0f.
 */
package com.calverex.smart.theme.config.bean;

import java.util.HashMap;

/**
 * One theme variant (e.g. the dark one): colours, fonts, alphas, corners, mask alpha and custom colours.
 */
public class ThemeBean {

    private ColorBean colors;
    private FontBean font;
    private ColorAlphaBean colorAlpha;
    private CornerBean corner;
    /**
     * A primitive float, so an unset value reads as 0f rather than null, unlike the boxed Float in
     * ThemeConfigBean.
     */
    private float maskAlpha;
    private HashMap<String, String> customColors;

    public ThemeBean() {
    }

    public ThemeBean(ColorBean colors, FontBean font, ColorAlphaBean colorAlpha, CornerBean corner, float maskAlpha, HashMap<String, String> customColors) {
        this.colors = colors;
        this.font = font;
        this.colorAlpha = colorAlpha;
        this.corner = corner;
        this.maskAlpha = maskAlpha;
        this.customColors = customColors;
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

    public float getMaskAlpha() {
        return maskAlpha;
    }

    /**
     * Returns the stored map itself, so a caller's changes to it show in this bean.
     */
    public HashMap<String, String> getCustomColors() {
        return customColors;
    }
}
