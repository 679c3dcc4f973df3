/*
 * Static helpers that open other screens and keep no state. One routes to the device
 * network-configuration page through the URL router; the other hands a device to the panel-caller
 * micro service.
 */
package com.calverex.fitment.sdk.hasnet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * hasnet route
 */
public class HasNetRouterUtil {

    /**
     * 打开配网页面
     * @param activity Context
     */
    public static void openDeviceConfig(Context activity){
        // The route key "config_device" goes to a builder made from the given context, and execute
        // performs the navigation.
        String url = "config_device";
        com.calverex.smart.api.router.UrlBuilder uri = UrlRouter.makeBuilder(activity, url);
        UrlRouter.execute(uri);
    }

    /**
     * 打开设备面板
     * @param activity activity
     * @param device deviceBean
     */
    public static void openPanel(Activity activity, DeviceBean device){
        AbsPanelCallerService service = MicroServiceManager.getInstance().findServiceByInterface(AbsPanelCallerService.class.getName());
        // If no panel service is registered or the device is null, nothing opens and the call
        // returns quietly.
        if (service!=null&&device!=null){
            Bundle bundle = new Bundle();
            // This flag is set to true on every call and travels to the panel inside the bundle.
            bundle.putBoolean("fitment_show_panel_more",true);
            service.goPanel(activity, device, bundle);
        }
    }
}
