// Stand-in for the device SDK's ThingSmartNetWork (outside code, members as the app calls them).
package com.calverex.smart.android.network;

import android.content.Context;

import com.calverex.smart.android.user.bean.LoginOutBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.standin.CloudServer;
import com.calverex.standin.Sdk;

import okhttp3.OkHttpClient;

/** The SDK's network settings: region and support host from the data file's "network" section. */
public class ThingSmartNetWork {
    public static Context mAppContext = Sdk.application();
    public static String mAppId = CloudServer.get().section("network").getString("appId");
    private static OkHttpClient client;

    public static String getRegion() {
        return CloudServer.get().section("network").getString("region");
    }

    public static String getSupportUrl() {
        return CloudServer.get().section("network").getString("supportUrl");
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** The session is gone: the session closes and the app's need-login listener hears why. */
    public static void needLogin(String from) {
        CloudServer.get().closeSession();
        if (ThingHomeSdk.getNeedLoginWithTypeListener() != null) {
            LoginOutBean bean = new LoginOutBean();
            bean.setFrom(from);
            ThingHomeSdk.getNeedLoginWithTypeListener().onNeedLogin(bean);
        }
    }
}
