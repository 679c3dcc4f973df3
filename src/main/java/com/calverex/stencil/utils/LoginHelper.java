package com.calverex.stencil.utils;

import android.content.Context;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.interior.callback.ILogoutSuccessListener;

/** Logout helpers shared by the account screens. */
public final class LoginHelper {

    private LoginHelper() {
    }

    /** Logs the user out through the user SDK; the callback hears the outcome. */
    public static void a(ILogoutCallback callback) {
        ThingHomeSdk.getUserInstance().logout(callback);
    }

    /** After a logout: every registered logout listener is told. */
    public static void b(Context context) {
        IThingUserPlugin plugin = PluginManager.service(IThingUserPlugin.class);
        if (plugin != null) {
            for (ILogoutSuccessListener listener : plugin.getLogoutSuccessListeners()) {
                listener.logoutSuccess();
            }
        }
    }
}
