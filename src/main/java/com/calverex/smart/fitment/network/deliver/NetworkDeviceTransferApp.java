/*
 * Handles one router path, ROUTER_NETWORK_DEVICE_TRANSFER. When the path matches and a bundle is
 * present, it reads the task ID, status, app name and task name from the bundle and opens
 * DeviceTransferActivity with them.
 */
package com.calverex.smart.fitment.network.deliver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.fitment.network.deliver.transfer.activity.DeviceTransferActivity;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

@ThingRouter
public class NetworkDeviceTransferApp extends ModuleApp {
    private static final String ROUTER_NETWORK_DEVICE_TRANSFER = "ROUTER_NETWORK_DEVICE_TRANSFER";

    @Override
    public void route(Context context, String urlPath, Bundle bundle, int requestCode) {
        if (TextUtils.equals(urlPath, ROUTER_NETWORK_DEVICE_TRANSFER) && bundle != null) {
            String taskId = bundle.getString("task_id");
            // A missing "task_status" key reads as 0 and missing string keys read as null; both
            // pass through unchecked. Nothing opens when the context is not an Activity.
            int taskStatus = bundle.getInt("task_status");
            String appName = bundle.getString("app_name");
            String taskName = bundle.getString("task_name");
            if(context instanceof Activity) {
                DeviceTransferActivity.start(context, taskId, taskStatus, appName, taskName);
            }
        }
    }
}
