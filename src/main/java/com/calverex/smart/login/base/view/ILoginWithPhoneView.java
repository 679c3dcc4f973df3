/*
 * Adds phone-login calls to IView: a code countdown, clearing or showing the phone input, code
 * errors and request-coded login failures.
 */
package com.calverex.smart.login.base.view;

import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.view.IView;

/**
 * 手机号登录 活动需要实现的方法
 */
public interface ILoginWithPhoneView extends IView {

    void showCodeCountdown(int countdown);

    void clearPhoneInput();

    void showCodeError();

    void onPhoneLoginError(int requestCode, Result result);

    void showPhoneInput();
}
