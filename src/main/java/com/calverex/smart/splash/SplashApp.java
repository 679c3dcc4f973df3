package com.calverex.smart.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.splash.activity.SplashActivity;

/**
 * The splash's module. It hears "global_user_event" of the event registry and keeps the start's
 * session state with it: after a login ("login" true) the splash goes to the tab host; after a
 * logout the program starts over from the splash, which then opens the login guide.
 */
public class SplashApp extends ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        // The module registry gives the splash no route key.
    }

    @Override
    public void invokeEvent(String eventName, Bundle bundle) {
        if (!"global_user_event".equals(eventName) || bundle == null) {
            return;
        }
        boolean login = bundle.getBoolean("login");
        SplashSession.setLoggedIn(login);
        if (!login) {
            Intent intent = new Intent(MicroContext.getApplication(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MicroContext.getApplication().startActivity(intent);
        }
    }
}
