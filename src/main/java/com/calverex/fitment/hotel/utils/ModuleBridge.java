/*
 * Static entry points that reach other modules' features without referring to their classes.
 * Device detail goes through a service that MicroServiceManager looks up by interface name. The
 * rename function is toggled by routing a "CONFIG_WIDGET_ACTION" URL that carries a bundle. Each
 * method returns without doing anything when the context is null.
 */
package com.calverex.fitment.hotel.utils;

import android.content.Context;
import android.os.Bundle;

import com.calverex.fitment.expand.device.detail.api.AbsFitmentExpandDeviceDetailService;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.modular.annotation.ThingRequireApi;

@ThingRequireApi
final public class ModuleBridge {
    public static void openDeviceDetail(Context context) {
        if (context == null) return;
        Context finalContext = context;
        ((AbsFitmentExpandDeviceDetailService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentExpandDeviceDetailService.class.getName()))
            .openDeviceDetail(finalContext);
    }

    public static void showRenameFunction(Context context) {
        if (context == null) return;
        Context finalContext = context;
        Bundle bundle=new Bundle();
        // Show and hide send the same action value and differ only in FUNCTION_POSITIVE, which is
        // true here and false in hideRenameFunction.
        bundle.putString("action","configRenameFunction");
        bundle.putBoolean("FUNCTION_POSITIVE", true);
        UrlRouter.execute(new UrlBuilder(finalContext,"CONFIG_WIDGET_ACTION").putExtras(bundle));
    }

    public static void hideRenameFunction(Context context) {
        if (context == null) return;
        Context finalContext = context;
        Bundle bundle=new Bundle();
        bundle.putString("action","configRenameFunction");
        bundle.putBoolean("FUNCTION_POSITIVE", false);
        UrlRouter.execute(new UrlBuilder(finalContext,"CONFIG_WIDGET_ACTION").putExtras(bundle));
    }

    private ModuleBridge() {
    }
}
