package com.calverex.smart.panelapi;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.smart.api.service.MicroService;

/** Adds the host's device information to a panel's launch options (the "devInfo" bundle). */
public abstract class AbsPanelLaunchOptionService extends MicroService {

    public abstract void fillDevInfo(Activity activity, Bundle devInfo);
}
