package com.calverex.smart.panel.newota;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calverex.smart.framework.router.RouterDispatcher;
import com.calverex.smart.ota.ui.kit.DeviceOtaListActivity;

/**
 * The OTA module: "device_upgrades_list" opens the batch upgrade page of the home that the extra
 * "relationId" names; its other routes (update_firmware) open pages of the larger app, absent here.
 */
public class OtaModuleApp extends com.calverex.smart.api.module.ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        if (!"device_upgrades_list".equals(target)) {
            Log.i("OtaModuleApp", "route " + target + " opens a page of the larger app, absent here");
            return;
        }
        Intent intent = new Intent(context, DeviceOtaListActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        RouterDispatcher.startActivity(context, intent, requestCode);
    }
}
