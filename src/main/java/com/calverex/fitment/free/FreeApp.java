/*
 * Maps navigation path strings to screens for this module. The router calls route with a path, a
 * Bundle and a request code. route compares the path against a fixed chain of constants: some
 * matches start an activity of this module directly, and others forward the Bundle to another
 * route through UrlRouter. The first match wins, and a path with no match does nothing. Branches
 * that expect a result cast the Context to Activity, so callers on those paths must pass an
 * Activity.
 */
package com.calverex.fitment.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.free.ui.activity.ProjectDetailActivity;
import com.calverex.fitment.free.ui.activity.TaskDetailActivity;
import com.calverex.fitment.free.ui.activity.UnauthorizedDevicesActivity;
import com.calverex.fitment.free.ui.activity.group.DeviceGroupListActivity;
import com.calverex.fitment.free.ui.activity.limit.LimitRoomDetailActivity;
import com.calverex.fitment.free.ui.activity.repair.RepairRoomDetailActivity;
import com.calverex.fitment.free.ui.activity.repair.batchremove.BatchRemoveDeviceActivity;
import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.modular.annotation.ThingRequireRoute;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

import java.util.ArrayList;

@ThingRequireRoute
@ThingRouter
public class FreeApp extends ModuleApp {
    /**
     * Forwards to the device-transfer route instead of opening a screen here. The task status is
     * always fixed at 10 and the app name is always empty, whatever the caller holds.
     */
    private void openDeviceTransfer(Context context, String taskId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("task_id", taskId);
        bundle.putInt("task_status", 10);
        bundle.putString("app_name", "");
        bundle.putString("task_name", name);
        UrlBuilder urlBuilder = new UrlBuilder(context, "ROUTER_NETWORK_DEVICE_TRANSFER");
        UrlRouter.execute(urlBuilder.putExtras(bundle));
    }

    /**
     * A true flag opens ProjectDetailActivity and passes true; false opens TaskDetailActivity and
     * passes false.
     */
    private void openTaskDetail(Context context, String taskId, boolean isUpgrade) {
        if (isUpgrade) {
            ProjectDetailActivity.start(context, taskId, true);
        } else {
            TaskDetailActivity.start(context, taskId, false);
        }
    }

    /**
     * requestCode is used only by the branches that call startActivityForResult or pass it on.
     */
    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        if (TextUtils.equals(path, "ROUTER_FREE_PAGE_TASK_DETAIL")) {
            if (bundle != null) {
                // If a key is missing, taskId is null and isUpgrade falls back to Bundle's default
                // of false, so the plain task detail opens.
                String taskId = bundle.getString("BUNDLE_RECORD_ID");
                boolean isUpgrade = bundle.getBoolean("BUNDLE_REPAIR");
                openTaskDetail(context, taskId, isUpgrade);
            }
        } else if (TextUtils.equals(path, "ROUTER_FREE_PAGE_TASK_COMPLETED")) {
            if (bundle != null) {
                // This branch reads the task id under a different key from the task-detail branch
                // above.
                String taskId = bundle.getString("BUNDLE_TASK_ID");
                String name = bundle.getString("BUNDLE_RECORD_NAME");
                openDeviceTransfer(context, taskId, name);
            }
        } else if (TextUtils.equals(path, "ROUTER_REPAIR_PAGE_TASK_ROOM_DETAIL")) {
            // Uses plain startActivity, so requestCode is ignored here, and the whole bundle is
            // copied into the Intent as extras.
            Intent intent = new Intent(context, RepairRoomDetailActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (TextUtils.equals(path, "ROUTER_FREE_LIMIT_PAGE_TASK_")) {
            // The result comes back to the calling Activity under requestCode, which is why the
            // Context is cast.
            Intent intent = new Intent(context, LimitRoomDetailActivity.class);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (TextUtils.equals(path, "smartDeviceGroupList")) {
            // The linkage rules are read from the serializable extra "scene", and the mesh flag
            // defaults to false when absent.
            String taskId = bundle.getString("BUNDLE_KEY_TASK_ID");
            TaskLinkageRules rules = (TaskLinkageRules) bundle.getSerializable("scene");
            boolean isMesh = bundle.getBoolean("isNoneNetScene", false);
            DeviceGroupListActivity.Companion.start(context, taskId, rules, isMesh);
        } else if (TextUtils.equals(path, "smartUnAuthDevice")) {
            // Hands on the whole bundle and requestCode, so the result returns to the casting
            // Activity.
            UnauthorizedDevicesActivity.Companion.start((Activity) context, bundle, requestCode);
        } else if (TextUtils.equals("router_batch_remove", path)) {
            BatchRemoveDeviceActivity.launch((Activity) context, bundle);
        } else if (TextUtils.equals(path, "ROUTER_REPAIR_NEW_TASK_ROOM_DETAIL")) {
            // Same screen as the room-detail branch above, but started for a result under
            // requestCode.
            Intent intent = new Intent(context, RepairRoomDetailActivity.class);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (TextUtils.equals(path, "ROUTER_MINIMAL_CONSTRUCT_TASK")) {
            if (bundle != null) {
                // getInt yields 0 when the key is absent. Status 6 or 10 goes to the completion
                // route. Any other value, for example 0, goes to the construct page.
                int taskStatus = bundle.getInt("BUNDLE_TASK_STATUS");
                if (taskStatus == 6 || taskStatus == 10) {
                    UrlBuilder urlBuilder = new UrlBuilder(context, "BUNDLE_MINIMAL_CONSTRUCT_COMPLETE");
                    UrlRouter.execute(urlBuilder.putExtras(bundle));
                    // The return stops the construct page from also opening after the completion
                    // route.
                    return;
                }
                UrlBuilder urlBuilder = new UrlBuilder(context, "ROUTER_MINIMAL_CONSTRUCT_PAGE");
                UrlRouter.execute(urlBuilder.putExtras(bundle));
            }
        } else if (TextUtils.equals(path, "router_batch_remove_long_click")) {
            L.i("FreeApp", "Long Click Delete");
            if (bundle != null) {
                String taskId = bundle.getString("BUNDLE_TASK_ID");
                ThingFitmentPositionBean positionBean = bundle.getParcelable("BUNDLE_POSITION_BEAN");
                ArrayList<ThingFitmentPositionBean> positions = bundle.getParcelableArrayList("BUNDLE_ALL_POSITIONS");
                ArrayList<ThingFitmentPositionBean> unLinkPositions = bundle.getParcelableArrayList("BUNDLE_UNLINK_POSITIONS");
                // Boolean.TRUE marks the long-click launch. The two lists are null if their keys
                // are absent.
                BatchRemoveDeviceActivity.launchWithLongClick((Activity) context, taskId, positionBean, Boolean.TRUE, positions, unLinkPositions);
            }
        }
    }
}
