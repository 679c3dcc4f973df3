/*
 * Holds two font names, set only by the constructor. The empty constructor leaves both null, and
 * nothing here loads a font.
 */
package com.calverex.smart.theme.config.bean;

/**
 * Theme fonts: text and number font names.
 */
public class FontBean {

    private String fontText;
    private String fontNumber;

    public FontBean() {
    }

    public FontBean(String fontText, String fontNumber) {
        this.fontText = fontText;
        this.fontNumber = fontNumber;
    }

    public String getFontText() {
        return fontText;
    }

    public String getFontNumber() {
        return fontNumber;
    }
}
