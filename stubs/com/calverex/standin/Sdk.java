// Stand-in for the device SDK's shared state: the application it was started with and its event bus.
package com.calverex.standin;

import android.app.Application;

public final class Sdk {
    private static Application application;

    private Sdk() {
    }

    public static synchronized void init(Application app) {
        if (app != null) {
            application = app;
        }
    }

    /** The application given to init, else the running one (as the host starts it). */
    public static synchronized Application application() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                application = null;
            }
        }
        return application;
    }
}
