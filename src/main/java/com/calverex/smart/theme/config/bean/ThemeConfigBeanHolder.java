/*
 * Holds one process-wide ThemeConfigBean built from hard-coded defaults: a light palette plus a
 * nested dark ("black") ThemeBean. The static block runs initThemeConfigBean when the class loads.
 * Callers read the result through getThemeConfigBean. Calling init again rebuilds every static
 * part and publishes a new instance.
 */
package com.calverex.smart.theme.config.bean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.HashMap;

@Keep
public class ThemeConfigBeanHolder {

    /**
     * Throwing here also blocks reflective construction, since the class is used only through its
     * static members.
     */
    private ThemeConfigBeanHolder() {
        throw new UnsupportedOperationException("Can't construct ThemeConfigBeanHolder.");
    }

    /**
     * Volatile so that a thread reading after a later re-init sees the newly published bean.
     */
    private static volatile ThemeConfigBean INSTANCE;

    private static ColorBean colors = new ColorBean();
    private static FontBean font = new FontBean();
    private static ColorAlphaBean colorAlpha = new ColorAlphaBean();
    private static CornerBean corner = new CornerBean();

    private static Float maskAlpha = 0.0f;

    private static ThemeBean black = new ThemeBean();

    private static HashMap<String, String> customColors = new HashMap<>();

    private static CustomCornerValuesBean customCornerValuesBean = new CustomCornerValuesBean();

    static {
        // Runs at class load, so INSTANCE is already set before any caller can reach
        // getThemeConfigBean.
        initThemeConfigBean();
    }

    @Nullable
    public static ThemeConfigBean getThemeConfigBean() {
        return INSTANCE;
    }

    /**
     * Each call allocates new beans and reassigns the static fields, assigning INSTANCE last.
     */
    public static void initThemeConfigBean() {
        // default
        colors = new ColorBean("#F8F8F8", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF",
                "", "#346AE5", "#FF4444", "#53BA5C", "#F5A623", "#454954");
        font = new FontBean("", "");
        colorAlpha = new ColorAlphaBean(0.9f, 0.7f, 0.5f, 0.3f, 0.7f,
                0.2f, 0.1f, 0.4f, 0.03f);
        corner = new CornerBean("angle", "angle", "angle");

        // black
        ColorBean blackColors = new ColorBean("#000000", "#212121", "#212121", "#212121", "#212121"
                , "", "#1989FA", "#FF4444", "#00CC99", "#1989FA", "#1989FA");
        FontBean blackFont = new FontBean("", "");
        ColorAlphaBean blackColorAlpha = new ColorAlphaBean(1f, 0.7f, 0.5f, 0.3f, 0.7f,
                0.2f, 0.1f, 0.7f, 0.1f);
        CornerBean blackCorner = new CornerBean("angle", "angle", "angle");
        HashMap<String, String> blackCustomColors = new HashMap<>();
        // The dark theme carries its own mask alpha of 0.7, while the top-level maskAlpha is reset
        // to 0 below.
        black = new ThemeBean(blackColors, blackFont, blackColorAlpha, blackCorner,
                0.7f, blackCustomColors);

        maskAlpha = 0.0f;
        customColors = new HashMap<>();
        customCornerValuesBean = new CustomCornerValuesBean();
        customCornerValuesBean.getPhone();
        customCornerValuesBean.getPad();
        INSTANCE = new ThemeConfigBean(colors, font, colorAlpha, corner, maskAlpha, black, customColors,customCornerValuesBean);
    }
}
