package com.calverex.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler that drops its messages once its owner is gone: after {@link #destroy()} it removes
 * what is queued and handles nothing more.
 */
public class SafeHandler extends Handler {

    private volatile boolean destroyed;

    public SafeHandler() {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public SafeHandler(Looper looper) {
        super(looper);
    }

    public SafeHandler(Handler.Callback callback) {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), callback);
    }

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (destroyed) {
            return;
        }
        super.dispatchMessage(msg);
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        if (destroyed) {
            return false;
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    /** The owner is gone: queued messages are removed and later ones dropped. */
    public void destroy() {
        destroyed = true;
        removeCallbacksAndMessages(null);
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
