/*
 * Declares a login screen's feedback: account and password errors, request-coded failures,
 * success, hiding loading, and starting login with credentials.
 */
package com.calverex.smart.login.base.view;

import com.calverex.smart.android.mvp.bean.Result;

public interface ILoginView {
    void showAccountError(String error);

    void onLoginError(int requestCode, Result result);

    void hideLoading();

    void showLoginSuccess();

    void startLogin(String account, String password, String countryCode, boolean isInvokeOther);

    void showPasswordError();
}
