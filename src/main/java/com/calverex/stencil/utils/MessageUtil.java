package com.calverex.stencil.utils;

import android.os.Message;

import com.calverex.smart.android.mvp.bean.Result;

/**
 * Handler messages of the MVP models: a plain one, or a failure whose obj is a Result with the
 * error code and text.
 */
public class MessageUtil {

    public static Message getMessage(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        return msg;
    }

    public static Message getMessage(int what, Object obj) {
        Message msg = getMessage(what);
        msg.obj = obj;
        return msg;
    }

    public static Message getCallFailMessage(int what, String errorCode, String error) {
        return getMessage(what, new Result(errorCode, error));
    }
}
