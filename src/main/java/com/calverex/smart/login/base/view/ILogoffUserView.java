package com.calverex.smart.login.base.view;

/**
 * The account log-off screen: the account whose code is requested, and the code type.
 */
public interface ILogoffUserView {
    String getCountryCode();

    int getCodeType();

    boolean isPhoneType();

    String getUserName();
}
