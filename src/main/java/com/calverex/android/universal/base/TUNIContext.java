package com.calverex.android.universal.base;

import android.content.Context;

/**
 * The context of one container (one mini-app page): its Android context and its environment.
 * Plugins, callbacks and events are kept per TUNIContext.
 */
public class TUNIContext {

    private final Context context;
    private final TUNIExtraEnv extraEnv;

    public TUNIContext(Context context, TUNIExtraEnv extraEnv) {
        this.context = context;
        this.extraEnv = extraEnv;
    }

    public Context getContext() {
        return context;
    }

    public TUNIExtraEnv getExtraEnv() {
        return extraEnv;
    }
}
