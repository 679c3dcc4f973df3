/*
 * Gathers the settings for one network setup run: token, Wi‑Fi name and password, home id,
 * context, result listener and timeout. The with‑methods each set one field and return this, so
 * they can be chained in any order before the getters are read.
 */
package com.calverex.smart.sassactivator.accesscontrol.data;

import android.content.Context;

import com.calverex.smart.sdk.api.IThingSmartActivatorListener;

import org.jetbrains.annotations.NotNull;

/**
 * 配网信息类
 */
public class ThingAIPadActivatorBuilder {

    private String token;
    private String ssid;
    private String password;
    private String homeId;
    private Context context;
    private IThingSmartActivatorListener listener;
    /**
     * Kept in milliseconds and defaults to 100000, which is 100 seconds.
     */
    private long timeout = 100 * 1000;

    public IThingSmartActivatorListener getListener() { return listener; }

    public String getToken() {
        return token;
    }

    public long getTimeout() { return timeout; }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Annotated not null on both the argument and the result, because this method always returns
     * the builder itself.
     */
    public @NotNull ThingAIPadActivatorBuilder withHomeId(@NotNull String homeId) {
        this.homeId = homeId;
        return this;
    }

    public ThingAIPadActivatorBuilder withContext(Context context) {
        this.context = context;
        return this;
    }

    public ThingAIPadActivatorBuilder withListener(IThingSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public ThingAIPadActivatorBuilder withToken(String token) {
        this.token = token;
        return this;
    }
    /**
     * Takes seconds and stores milliseconds, so withTimeout(60) stores 60000. Any earlier value,
     * including the default, is replaced.
     */
    public ThingAIPadActivatorBuilder withTimeout(long timeout){
        this.timeout = timeout *1000;
        return this;
    }

    public ThingAIPadActivatorBuilder withSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public ThingAIPadActivatorBuilder withPassword(String password) {
        this.password = password;
        return this;
    }
}
