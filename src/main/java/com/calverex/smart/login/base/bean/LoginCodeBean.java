/*
 * Holds the e-mail, mobile and country code that a code check returns, read and written through
 * plain accessors.
 */
package com.calverex.smart.login.base.bean;

/**
 * The answer of a multi-factor code check: the account it belongs to.
 */
public class LoginCodeBean {
    /**
     * Each field stays null until its setter runs.
     */
    private String email;
    private String mobile;
    private String countryCode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
