package com.calverex.smart.panelcaller.api;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.sdk.bean.DeviceBean;

/** Opens a device's panel; onDestroy releases the panel opened last. */
public abstract class AbsPanelCallerService extends MicroService {

    /** Opens the panel of the device with the extras of bundle (may be null). */
    public abstract void goPanel(Activity activity, DeviceBean device, Bundle bundle);

    public void goPanel(Activity activity, DeviceBean device) {
        goPanel(activity, device, null);
    }
}
