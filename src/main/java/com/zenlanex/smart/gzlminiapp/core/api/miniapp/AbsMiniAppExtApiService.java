package com.zenlanex.smart.gzlminiapp.core.api.miniapp;

import com.calverex.android.universal.base.TUNIContext;
import com.calverex.smart.api.service.MicroService;
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback;

import java.util.Map;

/**
 * The host's ext APIs for mini-apps (named by the service registry): whether an API exists, and its
 * calls; told of the mini-app's lifecycle.
 */
public abstract class AbsMiniAppExtApiService extends MicroService {

    public abstract boolean canIUse(String api);

    public abstract void invoke(TUNIContext context, String api, Map<String, Object> params, IGZLResultCallback<ExtApiResult> callback);

    public abstract ExtApiResult invokeSync(TUNIContext context, String api, Map<String, Object> params);

    public void onMiniAppDestroy() {
    }

    public void onMiniAppPause() {
    }

    public void onMiniAppResume() {
    }
}
