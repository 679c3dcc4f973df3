package com.zenlanex.smart.gzlminiapp.core.env;

import android.content.Context;

/** The container's environment: the application context, kept once a page attaches. */
public class GZLConstantEnv {
    private static final GZLConstantEnv INSTANCE = new GZLConstantEnv();
    private Context context;

    public static GZLConstantEnv getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (this.context == null) this.context = context.getApplicationContext();
    }
}
