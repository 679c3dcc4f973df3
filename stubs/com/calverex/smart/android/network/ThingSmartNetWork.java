// Stand-in for the device SDK's ThingSmartNetWork (outside code, members as the app calls them).
package com.calverex.smart.android.network;

import android.content.Context;

import com.calverex.smart.android.user.bean.LoginOutBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.standin.CloudServer;
import com.calverex.standin.Sdk;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The SDK's network settings: region and support host from the data file's "network" section. */
public class ThingSmartNetWork {
    public static Context mAppContext = Sdk.application();
    public static String mAppId = CloudServer.get().section("network").getString("appId");
    private static OkHttpClient client;
    private static final Map<String, byte[]> STORED = new java.util.concurrent.ConcurrentHashMap<>();

    public static String getRegion() {
        return CloudServer.get().section("network").getString("region");
    }

    public static String getSupportUrl() {
        return CloudServer.get().section("network").getString("supportUrl");
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            // The cloud's storage (hosts of *.standin.invalid) takes what is sent to it: recorded as
            // "storage.put"/"storage.get" with the address, answered 200; a body sent is kept for the
            // address. A GET answers what was sent there, else the data file's "storage" text for the
            // address, else 404.
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                if (!request.url().host().endsWith(".standin.invalid")) {
                    return chain.proceed(request);
                }
                Map<String, Object> post = new HashMap<>();
                post.put("url", request.url().toString());
                CloudServer.get().record("storage." + request.method().toLowerCase(), "1.0", post, true);
                byte[] body = new byte[0];
                if (request.body() != null) {
                    Buffer sent = new Buffer();
                    request.body().writeTo(sent);
                    STORED.put(request.url().toString(), sent.readByteArray());
                } else if (request.method().equals("GET")) {
                    String text = CloudServer.get().section("storage").getString(request.url().toString());
                    body = STORED.getOrDefault(request.url().toString(), text == null ? null : text.getBytes(StandardCharsets.UTF_8));
                }
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(body == null ? 404 : 200)
                        .message(body == null ? "Not Found" : "OK").body(ResponseBody.create(body == null ? new byte[0] : body, null)).build();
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
