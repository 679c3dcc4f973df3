/*
 * Opens the expanded device-detail screen by looking up its service through MicroServiceManager by
 * interface name and calling openDeviceDetail.
 */
package com.calverex.fitment.free.util;

import android.content.Context;

import com.calverex.fitment.expand.device.detail.api.AbsFitmentExpandDeviceDetailService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.modular.annotation.ThingRequireApi;

/**
 * Module bridge provider for fitment.
 *
 */
@ThingRequireApi
public final class ModuleBridge {

    private ModuleBridge() {
    }

    public static void openExpandDeviceDetail(Context context) {
        // A null context returns without looking up the service. Otherwise the lookup result is
        // cast and used without a null check.
        if (context == null)
            return;
        ((AbsFitmentExpandDeviceDetailService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentExpandDeviceDetailService.class.getName()))
                .openDeviceDetail(context);
    }


}
