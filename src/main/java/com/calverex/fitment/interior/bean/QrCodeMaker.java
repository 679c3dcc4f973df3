/*
 * Stores three strings, setting t and key through the constructor.
 */
package com.calverex.fitment.interior.bean;

public class QrCodeMaker {

    /**
     * Not set by the constructor, so it stays null until setA is called.
     */
    private String a;
    private String t;
    private String key;

    public QrCodeMaker(String t, String key) {
        this.t = t;
        this.key = key;
    }

    public String getA() {
        return a;
    }

    public String getKey() {
        return key;
    }

    public String getT() {
        return t;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setT(String t) {
        this.t = t;
    }
}
