/*
 * Declares the getters a password screen exposes for account, country, region, both password
 * fields, type and length, plus submit enabling and error reporting.
 */
package com.calverex.smart.login.base.view;

import com.calverex.smart.android.mvp.bean.Result;

/**
 * 密码输入视图对外提供方法
 */
public interface IPasswordInputView {
    String getAccountName();

    String getCountryCode();

    String getRegion();

    String getPassword();

    String getConfirmPassword();

    int getPasswordType();

    int getPasswordLength();

    void setSubmitEnabled(boolean enabled);

    void onPasswordError(int result, Result rsp);
}
