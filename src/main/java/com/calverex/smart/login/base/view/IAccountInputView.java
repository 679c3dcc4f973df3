/*
 * Declares what an account-entry screen offers: reading the typed account and country code,
 * reporting errors per request code, showing tips, clearing input and starting registration.
 */
package com.calverex.smart.login.base.view;

import com.calverex.smart.android.mvp.bean.Result;

/**
 * 登录/注册的输入账号视图对外提供方法
 */
public interface IAccountInputView {
    void onResultError(int requestCode, Result result);

    String getCountryCode();
    String getAccount();

    void startAccountRegister(String account, String code, String phoneCode, boolean isEmail);

    void showAccountTip(String url, String title);

    void clearAccountInput();

    void setLoginEnabled(boolean checkInputAccount);
}
