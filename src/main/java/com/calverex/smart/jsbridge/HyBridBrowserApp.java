package com.calverex.smart.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.framework.router.RouterDispatcher;

/**
 * The module of the web page: "thingweb" and "hybrid_browser" open HyBridBrowserActivity with the
 * route's extras ("Uri" the address, "Title", "Toolbar", "Login").
 */
public class HyBridBrowserApp extends ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, HyBridBrowserActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        RouterDispatcher.startActivity(context, intent, requestCode);
    }
}
