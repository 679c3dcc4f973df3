/*
 * Declares a verification-code screen: getters for account, country code, entered code, code
 * length and validity, plus countdown, clearing, error and input display.
 */
package com.calverex.smart.login.base.view;

import com.calverex.smart.android.mvp.bean.Result;

/**
 * 验证码视图 对外提供方法
 */
public interface IVertificationInputView {

    void clearCodeInput();

    void showCodeCountdown(int countdown);

    String getAccountName();

    String getCountryCode();

    String getVerificationCode();

    int getCodeLength();

    boolean isCodeValid();

    void onVerifyError(int requestCode, Result result);

    void showCodeError();

    void showCodeInput();
}
