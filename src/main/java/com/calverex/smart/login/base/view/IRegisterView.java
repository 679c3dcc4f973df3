/*
 * Declares a registration screen's contract: report errors by request code or message, tell
 * whether the agreement is checked, start registration, show the result, and display a
 * Region.Server.
 */
package com.calverex.smart.login.base.view;

import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.user.bean.Region;

/**
 * 注册视图对外提供方法
 */

public interface IRegisterView {
    void onRegisterError(int requestCode, Result result);

    void showRegisterError(String message);

    boolean isAgreementChecked();

    void startRegister(String account, String password, String countryCode, boolean isEmail);


    void showRegisterResult(boolean isEmail, String account, String countryCode, String title, int types);

    void showServer(Region.Server server);
}
