/*
 * Carries the theme's eleven colour strings. They are set only through the all-arguments
 * constructor and read through getters, and nothing here parses or validates them. The empty
 * constructor leaves every field null, so callers must handle a missing colour.
 */
package com.calverex.smart.theme.config.bean;

/**
 * Theme colours: backgrounds B1..B6 and main colours M1..M5 (hex text).
 */
public class ColorBean {

    /**
     * Background colours, in the same order as the first six constructor arguments.
     */
    private String b1;
    private String b2;
    private String b3;
    private String b4;
    private String b5;
    private String b6;
    private String m1;
    private String m2;
    private String m3;
    private String m4;
    /**
     * A fifth main colour, which ThingTheme's m1..m4 do not cover.
     */
    private String m5;

    public ColorBean() {
    }

    public ColorBean(String b1, String b2, String b3, String b4, String b5, String b6, String m1, String m2, String m3, String m4, String m5) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.m1 = m1;
        this.m2 = m2;
        this.m3 = m3;
        this.m4 = m4;
        this.m5 = m5;
    }

    public String getB1() {
        return b1;
    }

    public String getB2() {
        return b2;
    }

    public String getB3() {
        return b3;
    }

    public String getB4() {
        return b4;
    }

    public String getB5() {
        return b5;
    }

    public String getB6() {
        return b6;
    }

    public String getM1() {
        return m1;
    }

    public String getM2() {
        return m2;
    }

    public String getM3() {
        return m3;
    }

    public String getM4() {
        return m4;
    }

    public String getM5() {
        return m5;
    }
}
