/*
 * Declares how a phone/email change screen shows a tip, a success notice, or an input error.
 */
package com.calverex.smart.login.base.view;

/**
 * 手机号/邮箱切换的输入账号视图对外提供方法
 */

public interface IChangePhoneEmailInputView {
    void showChangeTip(String positiveBtnText, String message);

    void showChangeSuccess(String message, String optionTitle);

    void showInputError();
}
