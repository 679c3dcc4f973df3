package com.calverex.smart.login.base.service;

import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.loginapi.LoginService;
import com.calverex.smart.framework.event.ModuleEventDispatcher;

/**
 * Told by the login action when a login finished: sends the login event ("global_user_event",
 * login true) to the parts, so that the start goes on to the tab host.
 */
public class LoginServiceImpl extends LoginService {

    @Override
    public void w1(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("login", true);
        ModuleEventDispatcher.send(ModuleEventDispatcher.GLOBAL_USER_EVENT, bundle);
    }
}
