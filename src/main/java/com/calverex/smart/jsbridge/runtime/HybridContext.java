package com.calverex.smart.jsbridge.runtime;

import android.app.Activity;
import android.content.ContextWrapper;

/**
 * The page a web view's JS bridge runs in.
 */
public class HybridContext extends ContextWrapper {
    private final Activity activity;

    public HybridContext(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
