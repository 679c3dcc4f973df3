// Stand-in for the device SDK's TokenBean (outside code, members as the app calls them).
package com.calverex.sdk.user.bean;

public class TokenBean {
    private String token;
    private String publicKey;
    private String exponent;
    private String pbKey;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public String getPbKey() {
        return pbKey;
    }

    public void setPbKey(String pbKey) {
        this.pbKey = pbKey;
    }
}
