package com.calverex.android.universal.apimanager.util;

import android.util.Log;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;

/**
 * A plugin call's callback that knows the call (context, module, method, params): it passes the
 * result on, or logs it when the caller gave no callback.
 */
public class TUNIChannelCallbackWrapper implements ITUNIChannelCallback<Object> {

    private static final String TAG = "TUNIChannel";

    private final TUNIContext context;
    private final String module;
    private final String method;
    private final String params;
    private final ITUNIChannelCallback callback;

    public TUNIChannelCallbackWrapper(TUNIContext context, String module, String method, String params, ITUNIChannelCallback callback) {
        this.context = context;
        this.module = module;
        this.method = method;
        this.params = params;
        this.callback = callback;
    }

    public TUNIContext getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object result) {
        if (callback != null) {
            callback.onResult(result);
        } else {
            Log.d(TAG, module + "." + method + "(" + params + ") gave a result with no callback");
        }
    }
}
