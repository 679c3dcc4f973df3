package com.calverex.smart.login.base.view;

/**
 * The log-off by password screen: a right password goes on to the log-off page, a wrong one shows
 * the error.
 */
public interface ILogoffPasswordInputView {
    void openOtherUserPage();

    void showError(String code, String error);
}
