package com.calverex.smart.mesh;

import android.app.Activity;

import com.calverex.smart.api.service.MicroService;

/** The Bluetooth mesh part's service: x1 makes the panel presenter of a mesh panel. */
public abstract class BlueMeshService extends MicroService {

    public abstract Object x1(Activity activity, String panelId);
}
