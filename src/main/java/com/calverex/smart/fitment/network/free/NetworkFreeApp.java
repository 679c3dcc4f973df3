/*
 * Routes two string actions to screens of the free-network module. One is a room task detail page
 * built from five Bundle extras; the other is a gateway manager page that receives the extras
 * unchanged. Each opens only when the context is an Activity, and other actions do nothing.
 */
package com.calverex.smart.fitment.network.free;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.fitment.network.free.activity.FreeGatewayManagerActivity;
import com.calverex.smart.fitment.network.free.activity.FreeNoTemplateRoomDetailActivity;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

@ThingRouter
public class NetworkFreeApp extends ModuleApp {

    @Override
    public void route(Context context, String action, Bundle extras, int requestCode) {
        if (TextUtils.equals(action, "ROUTER_NETWORK_FREE_PAGE_ROOM_TASK_DETAIL")) {
            // Every detail argument comes from the bundle, so routing stops without one. Keys
            // missing inside it give null strings, and status 0 from getInt's default.
            if (extras == null) {
                return;
            }
            String taskNo = extras.getString("BUNDLE_RECORD_ID");
            String fitmentId = extras.getString("BUNDLE_TASK_ID");
            String spaceName = extras.getString("BUNDLE_ROOM_NAME");
            String spaceId = extras.getString("BUNDLE_ROOM_ID");
            int status = extras.getInt("task_status");
            if (context instanceof Activity) {
                FreeNoTemplateRoomDetailActivity.Companion.start((Activity) context, taskNo, fitmentId, spaceName, requestCode, spaceId, status);
            }
        } else if (TextUtils.equals(action, "ROUTER_FREE_GATEWAY_MANAGE_PAGE")) {
            if (context instanceof Activity) {
                // The gateway page receives the extras as they arrived, possibly null.
                FreeGatewayManagerActivity.Companion.start(context, extras);
            }
        }
    }
}
