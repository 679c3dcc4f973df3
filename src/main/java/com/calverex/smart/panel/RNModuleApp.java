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
 * device "devId". The local fitment panel ("local_panel") opens nothing: the page that hosts its
 * fragment (LocalThingPanelFragment) belongs to the larger app.
 */
@ThingRouter
public class RNModuleApp extends ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        Class<?> page = TextUtils.equals(target, "panel_rn") ? ThingRCTSmartPanelActivity.class
                : TextUtils.equals(target, "local_scene_panel") ? LocalScenePanelActivity.class : null;
        if (page != null) {
            Intent intent = new Intent(context, page);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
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
