package com.calverex.android.universal.base;

import android.content.Context;
import android.content.Intent;

/**
 * Base of the native plugins of the mini-app container: one instance per container context, told
 * of the container's lifecycle.
 */
public abstract class ThingBaseUniPlugin {

    private final TUNIContext uniContext;

    public ThingBaseUniPlugin(TUNIContext context) {
        this.uniContext = context;
    }

    public TUNIContext getUniContext() {
        return uniContext;
    }

    /** The container's Android context, or null. */
    public Context getContext() {
        return uniContext == null ? null : uniContext.getContext();
    }

    public void onContainerDestroy() {
    }

    public void onContainerPause() {
    }

    public void onContainerResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
