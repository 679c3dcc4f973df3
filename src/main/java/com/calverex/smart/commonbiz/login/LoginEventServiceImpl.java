package com.calverex.smart.commonbiz.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.smart.framework.event.ModuleEventDispatcher;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The login event service (AbsLoginEventService of the registry's service map). A logout, a forced
 * return to login, a lost session and a re-login end the session as a login begins it: the user
 * SDK's session is closed where one is open, then the login event goes out ("global_user_event",
 * login false), on which the program starts over at the splash. Callbacks registered with registerLoginEventCallback hear
 * logins and logouts.
 */
public class LoginEventServiceImpl extends AbsLoginEventService {
    private final List<LoginEventCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean loggingOut;

    @Override
    public void forceRelogin(Context context, boolean logoutByRemote) {
        endSession();
    }

    @Override
    public void x1(Context context) {
        endSession();
    }

    @Override
    public void logout(Context context, Object extra) {
        endSession();
    }

    @Override
    public void reLogin(Activity activity, boolean clearStack) {
        endSession();
    }

    @Override
    public void onLogout(Context context) {
        endSession();
    }

    @Override
    public void onLogin(Context context) {
        for (LoginEventCallback callback : callbacks) {
            callback.onLogin();
        }
    }

    @Override
    public void registerLoginEventCallback(LoginEventCallback callback) {
        callbacks.add(callback);
    }

    /** Closes the SDK's session first where one is open; a second call while it closes waits for it. */
    private void endSession() {
        IThingUser user = ThingHomeSdk.getUserInstance();
        if (!user.isLogin()) {
            loggedOut();
        } else if (!loggingOut) {
            loggingOut = true;
            user.logout(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                    loggedOut();
                }

                @Override
                public void onError(String code, String error) {
                    loggedOut();
                }
            });
        }
    }

    private void loggedOut() {
        loggingOut = false;
        Bundle bundle = new Bundle();
        bundle.putBoolean("login", false);
        ModuleEventDispatcher.send(ModuleEventDispatcher.GLOBAL_USER_EVENT, bundle);
        for (LoginEventCallback callback : callbacks) {
            callback.onLogout();
        }
    }
}
