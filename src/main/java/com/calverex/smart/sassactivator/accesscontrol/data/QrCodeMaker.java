/*
 * Holds the values behind a QR code. The constructor fills t and key, while a stays null until
 * setA is called.
 */
package com.calverex.smart.sassactivator.accesscontrol.data;

import androidx.annotation.Keep;

/**
 * 二维码实体类
 */

@Keep
public class QrCodeMaker {
    private String a;
    private String t;
    private String key;

    /**
     * Sets only t and key, so getA returns null before any setA call.
     */
    @Keep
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
