package com.calverex.smart.android.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calverex.smart.android.common.utils.SafeHandler;

/**
 * Base of the MVP presenters: a handler on the main thread whose messages come to
 * {@link #handleMessage(Message)}, dropped once the presenter is destroyed.
 */
public class BasePresenter implements Handler.Callback {

    public SafeHandler mHandler;

    public BasePresenter() {
        mHandler = new SafeHandler(android.os.Looper.getMainLooper(), this);
    }

    public BasePresenter(Context context) {
        this();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void onDestroy() {
        mHandler.destroy();
    }
}
