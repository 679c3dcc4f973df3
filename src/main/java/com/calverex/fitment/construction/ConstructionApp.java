/*
 * Dispatches module route requests: the construct-page route starts MinimalConstructActivity and
 * the complete route starts MinimalCompleteActivity, both with the caller's context and bundle,
 * and any other route name does nothing.
 */
package com.calverex.fitment.construction;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.construction.ui.activity.MinimalCompleteActivity;
import com.calverex.fitment.construction.ui.activity.MinimalConstructActivity;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.thingmodule_annotation.ThingRouter;

@ThingRouter
public class ConstructionApp extends ModuleApp {
    /**
     * 路由处理
     *
     * @param context     上下文
     * @param routeName   路由名称
     * @param bundle      参数集合
     * @param requestCode 请求码
     */
    @Override
    public void route(Context context, String routeName, Bundle bundle, int requestCode) {
        // TextUtils.equals is null-safe, so a null routeName matches neither name and no activity
        // starts.
        if (TextUtils.equals(routeName, "ROUTER_MINIMAL_CONSTRUCT_PAGE")) {
            // A route without a bundle is dropped rather than starting the page with no arguments.
            if (bundle != null) {
                MinimalConstructActivity.start(context, bundle);
            }
        } else if (TextUtils.equals(routeName, "BUNDLE_MINIMAL_CONSTRUCT_COMPLETE")) {
            if (bundle != null) {
                MinimalCompleteActivity.start(context, bundle);
            }
        }
    }
}
