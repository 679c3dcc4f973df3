package com.thing.saas.login.custom.api;

import com.calverex.smart.home.sdk.ThingHomeSdk;

/**
 * The SaaS login customisation's view of the session.
 */
public final class SaaSLoginCustomHelper {

    private SaaSLoginCustomHelper() {
    }

    public static boolean isLoggedIn() {
        return ThingHomeSdk.getUserInstance().isLogin();
    }
}
