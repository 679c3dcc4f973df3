package com.calverex.smart.panel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.panel.base.activity.LocalScenePanelActivity;
import com.calverex.smart.panel.base.activity.ThingRCTSmartPanelActivity;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

/**
 * Route handler of the RN panels: "panel_rn" opens the RN panel page with the route's extras
 * (devId, extra_panel_uiinfo, ...); "local_scene_panel" opens the local scene panel of the fitment
 * device "devId"; "local_panel" opens the RN panel page on the local fitment panel
 * (LocalThingPanelFragment) of the offline task's device "devId".
 */
@ThingRouter
public class RNModuleApp extends ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        boolean local = TextUtils.equals(target, "local_panel");
        Class<?> page = local || TextUtils.equals(target, "panel_rn") ? ThingRCTSmartPanelActivity.class
                : TextUtils.equals(target, "local_scene_panel") ? LocalScenePanelActivity.class : null;
        if (page != null) {
            Intent intent = new Intent(context, page);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.putExtra("local_panel", local);
            if (context instanceof Activity) {
                if (requestCode > 0) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
