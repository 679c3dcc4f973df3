package com.zenlanex.smart.gzlminiapp.core.channel;

import com.alibaba.fastjson.JSON;
import com.calverex.android.universal.apimanager.TUNIApiManager;
import com.calverex.android.universal.apimanager.TUNIModuleManager;
import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.ThingPluginResult;
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback2;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.callback.IApiResultCallback;

/**
 * The native API channel of a mini-app: its calls go to the plugins of TUNIApiManager in the
 * mini-app's context.
 */
public class ApiChannel {
    private MiniApp miniApp;

    public ApiChannel(MiniApp miniApp) {
        this.miniApp = miniApp;
    }

    public void bind(MiniApp miniApp) {
        this.miniApp = miniApp;
    }

    public void reset() {
        MiniAppContext context = context();
        if (context != null) TUNIApiManager.onContainerDestroy(context);
    }

    public void release() {
        MiniAppContext context = context();
        if (context != null) TUNIApiManager.onContainerRelease(context);
    }

    private MiniAppContext context() {
        return miniApp == null ? null : miniApp.getMiniAppContext();
    }

    /** The plugins made for this mini-app so far, by name, as JSON. */
    public void fetchApiInfo(IGZLResultCallback2<String> callback) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object plugin : TUNIModuleManager.getInstance().getPlugins(context())) names.add(plugin.getClass().getSimpleName());
        callback.onSuccess(JSON.toJSONString(names));
    }

    /** Calls method of plugin module with the params' JSON; the result or the error goes to the callback. */
    public void universalApi(String traceId, String module, String method, String params, String extra, IApiResultCallback<String> callback) {
        ITUNIChannelCallback<ThingPluginResult> success = r -> callback.onSuccess(JSON.toJSONString(r), JSON.toJSONString(r.data));
        ITUNIChannelCallback<ThingPluginResult> failure = r -> callback.onFailure(r.errorCode, r.errorMsg);
        TUNIApiManager.invokeMethod(context(), module, method, params, success, failure);
    }

    /** Calls "module.method" at once; its result as JSON. */
    public String universalApiSync(String apiKey, String traceId, String params, String extra) {
        int dot = apiKey.lastIndexOf('.');
        return TUNIApiManager.invokeSync(context(), apiKey.substring(0, Math.max(dot, 0)), apiKey.substring(dot + 1), params);
    }
}
