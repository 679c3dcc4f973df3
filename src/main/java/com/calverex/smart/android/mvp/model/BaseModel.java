package com.calverex.smart.android.mvp.model;

import android.content.Context;
import android.os.Message;

import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.bean.Result;

/**
 * Base of the MVP models: results go to the presenter's handler as messages whose obj is a
 * {@link Result}.
 */
public abstract class BaseModel implements IModel {

    public Context mContext;
    public SafeHandler mHandler;

    /** A model that reports to no handler. */
    public BaseModel(Context context) {
        this(context, null);
    }

    public BaseModel(Context context, SafeHandler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    /** Sends what with a Result carrying obj. */
    public void resultSuccess(int what, Object obj) {
        send(what, new Result(obj));
    }

    /** Sends what with a Result carrying the error code and text. */
    public void resultError(int what, String errorCode, String error) {
        send(what, new Result(errorCode, error));
    }

    private void send(int what, Result result) {
        if (mHandler == null) {
            return;
        }
        Message msg = mHandler.obtainMessage(what, result);
        mHandler.sendMessage(msg);
    }
}
