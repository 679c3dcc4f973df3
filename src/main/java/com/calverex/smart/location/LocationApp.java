/*
 * Opens the location mode settings screen for the one target it knows, carrying the caller's
 * bundle as extras; any other target is only logged and opens nothing.
 */
package com.calverex.smart.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calverex.smart.framework.router.RouterDispatcher;
import com.calverex.smart.location.ui.LocationAccessSettingsActivity;

/**
 * The location module: "location_access_settings" opens the location mode page of the device that
 * the extra "dev_id" names.
 */
public class LocationApp extends com.calverex.smart.api.module.ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        if (!"location_access_settings".equals(target)) {
            Log.i("LocationApp", "route " + target + " opens a page of the larger app, absent here");
            return;
        }
        Intent intent = new Intent(context, LocationAccessSettingsActivity.class);
        // With a null bundle the intent carries no extras, so the screen gets no dev_id.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        RouterDispatcher.startActivity(context, intent, requestCode);
    }
}
