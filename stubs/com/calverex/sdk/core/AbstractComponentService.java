// Stand-in for the device SDK's plugin base class (com.calverex.sdk.core.AbstractComponentService).
package com.calverex.sdk.core;

import android.app.Application;

public abstract class AbstractComponentService {
    public void init() {
    }

    public void dependsOn() {
    }

    /** The plugin's set-up with the application, run when it is registered. */
    public void init(Application app) {
    }

    /** The plugins this one needs, asked for when it is registered. */
    public void dependencies() {
    }
}
