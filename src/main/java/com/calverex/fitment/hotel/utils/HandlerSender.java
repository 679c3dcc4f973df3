package com.calverex.fitment.hotel.utils;

import android.os.Message;

import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.bean.Result;

/**
 * @ClassName :HandlerSender
 * @Description : message for UI refreshing
 */

public final class HandlerSender {
    private HandlerSender() {
    }

    /**
     * Sends a message of the given type carrying a {@link Result} built from the two strings.
     */
    public static void sendResult(SafeHandler handler, int type, String successMsg, String errorMsg) {
        // A null handler drops the message and does nothing else.
        if (handler != null) {
            Message msg = handler.obtainMessage(type);
            Result result = new Result(successMsg, errorMsg);
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

    /**
     * what selects the message, arg1 carries type and obj carries object; a null handler sends
     * nothing.
     */
    public static void sendObject(SafeHandler handler, int what, Object object, int type) {
        if (handler != null) {
            Message msg = handler.obtainMessage(what);
            msg.arg1 = type;
            msg.obj = object;
            handler.sendMessage(msg);
        }
    }
}
