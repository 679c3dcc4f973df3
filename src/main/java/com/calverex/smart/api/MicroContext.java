package com.calverex.smart.api;

import android.app.Application;
import android.content.Context;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.framework.util.AppUtils;

/**
 * The program's context for every part: the Application (getApplication, getAppContext), the
 * service manager (getServiceManager), a service by the name of its abstract type (findService) and the
 * app's configuration (c, getAppConfig). LauncherApplicationAgent sets the Application at start.
 */
public final class MicroContext {

    private static volatile Application application;
    private static final AppConfig APP_CONFIG = new AppConfig();

    private MicroContext() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }

    /** The service for this abstract type's name, or null. */
    public static <T extends MicroService> T findService(String name) {
        return getServiceManager().findServiceByInterface(name);
    }

    public static AppConfig c() {
        return APP_CONFIG;
    }

    public static AppConfig getAppConfig() {
        return APP_CONFIG;
    }

    /** What the app's package says about itself. */
    public static final class AppConfig {

        public String getPackageName() {
            return application.getPackageName();
        }

        /** The version name, or "" when the package manager does not know it. */
        public String g() {
            return AppUtils.getVersionName(application);
        }
    }
}
