// Stand-in for the device SDK's ThingSmartNetWork (outside code, members as the app calls them).
package com.calverex.smart.android.network;

import android.content.Context;

import com.calverex.smart.android.user.bean.LoginOutBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.standin.CloudServer;
import com.calverex.standin.Sdk;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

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
            // The cloud's storage (hosts of *.standin.invalid) takes what is sent to it: recorded as
            // "storage.put"/"storage.get" with the address, answered 200 with no body.
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                if (!request.url().host().endsWith(".standin.invalid")) {
                    return chain.proceed(request);
                }
                Map<String, Object> post = new HashMap<>();
                post.put("url", request.url().toString());
                CloudServer.get().record("storage." + request.method().toLowerCase(), "1.0", post, true);
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(new byte[0], null)).build();
            }).build();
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
