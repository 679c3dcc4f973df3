package com.calverex.smart.login.base.service;

import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.loginapi.LoginService;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.smart.framework.event.ModuleEventDispatcher;

/**
 * Told by the login action when a login finished: sends the login event ("global_user_event",
 * login true) to the parts, which SplashApp records for the start, and tells the login event service.
 */
public class LoginServiceImpl extends LoginService {

    @Override
    public void onLoginSuccess(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("login", true);
        ModuleEventDispatcher.send(ModuleEventDispatcher.GLOBAL_USER_EVENT, bundle);
        AbsLoginEventService loginEventService = MicroContext.findService(AbsLoginEventService.class.getName());
        if (loginEventService != null) {
            loginEventService.onLogin(context);
        }
    }
}
