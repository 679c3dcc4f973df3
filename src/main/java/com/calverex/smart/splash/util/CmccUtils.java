package com.calverex.smart.splash.util;

import android.content.Context;

import com.calverex.smart.api.service.MicroServiceManager;

/**
 * One-tap login with the mobile operator (CMCC): offered only when a part provides the operator's
 * sign-on service.
 */
public final class CmccUtils {

    private static final String CMCC_SSO_SERVICE = "com.calverex.smart.cmccsso.api.AbsCmccSsoService";

    private CmccUtils() {
    }

    public static boolean isSupport(Context context) {
        return MicroServiceManager.getInstance().findServiceByInterface(CMCC_SSO_SERVICE) != null;
    }
}
