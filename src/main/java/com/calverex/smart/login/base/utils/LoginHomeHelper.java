package com.calverex.smart.login.base.utils;

import android.content.Context;

import com.calverex.smart.login.base.action.LoginActionBusiness;

/**
 * After a login: the login action (terms agreed, the login service told, the mall asked) and then
 * the tab host (route "home").
 */
public class LoginHomeHelper {

    public static void goHome(Context context) {
        new LoginActionBusiness().login(context);
    }

    public static void gotoHome(Context context) {
        goHome(context);
    }

    public static void openHome(Context context) {
        goHome(context);
    }
}
