package com.calverex.smart.hometab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calverex.smart.framework.router.RouterDispatcher;

/**
 * The module of the tab host. "home" opens the tab host on its first tab, "devList" on the device
 * tab, "profiles" and "thing_user_center" on the profile tab, with the route's extras; with
 * "killOther" "true" the tab host replaces every other screen. Its other keys (panel,
 * device_details, switchFamily, smartScene...) belong to pages of the larger app absent here.
 */
public class HomeApp extends com.calverex.smart.api.module.ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        String tab;
        switch (target) {
            case "home":
                tab = HomeTabActivity.TAB_HOME;
                break;
            case "devList":
                tab = HomeTabActivity.TAB_DEVICE;
                break;
            case "profiles":
            case "thing_user_center":
                tab = HomeTabActivity.TAB_PROFILE;
                break;
            default:
                Log.i("HomeApp", "route " + target + " opens a page of the larger app, absent here");
                return;
        }
        Intent intent = new Intent(context, HomeTabActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(HomeTabActivity.EXTRA_TAB, tab);
        if (bundle != null && "true".equals(bundle.getString("killOther"))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        RouterDispatcher.startActivity(context, intent, requestCode);
    }
}
