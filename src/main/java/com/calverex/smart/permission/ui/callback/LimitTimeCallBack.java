package com.calverex.smart.permission.ui.callback;

/**
 * Answer of a prompt shown with a tip: whether the permissions were granted.
 */
public interface LimitTimeCallBack {
    void onResult(boolean isGranted);
}
