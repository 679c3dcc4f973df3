/*
 * Registers the fitment micro service. init starts Realm with the application context and hands
 * the given context to FitmentUtils. getNoneNetFitmentService looks up the offline service by
 * interface name on every call, and onDestroy passes destruction on to it when one is registered.
 */
package com.calverex.fitment.sdk.base.service;

import android.content.Context;

import androidx.annotation.Nullable;

import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.util.FitmentUtils;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.thingmodule_annotation.ThingService;

import io.realm.Realm;

@ThingService
public class FitmentService extends AbsFitmentService {

    @Override
    public void onDestroy() {
        MicroService noneNetFitmentService = getNoneNetFitmentService();
        if (noneNetFitmentService != null) {
            noneNetFitmentService.onDestroy();
        }
    }

    @Nullable
    @Override
    public AbsNoneNetFitmentService getNoneNetFitmentService() {
        // Returns null when no service is registered under that name. A registered service of
        // another type makes the cast throw ClassCastException.
        return (AbsNoneNetFitmentService) MicroServiceManager.getInstance().findServiceByInterface(AbsNoneNetFitmentService.class.getName());
    }

    @Override
    public void init(Context context) {
        // Must run before any persistence class opens a Realm. It uses the application context,
        // not the context passed in.
        Realm.init(MicroContext.getApplication());
        // Looks up the offline service up front; the result is not used
        MicroServiceManager.getInstance().findServiceByInterface(AbsNoneNetFitmentService.class.getName());

        FitmentUtils.setContext(context);
    }
}
