/*
 * Builds ThingPluginResult objects: successResult sets only data, the error builders fill the
 * error fields, and the callback helpers wrap one of these and deliver it. Success is told apart
 * by errorCode alone, since isSuccess checks it for null.
 */
package com.calverex.android.universal.base;

import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;

/**
 * Builds plugin results and hands them to callbacks (a null callback is skipped).
 */
public final class TUNIResultUtil {

    private TUNIResultUtil() {
    }

    public static <T> ThingPluginResult<T> successResult(T data) {
        ThingPluginResult<T> result = new ThingPluginResult<>();
        result.data = data;
        return result;
    }

    public static ThingPluginResult errorResult(TUNIPluginError error) {
        ThingPluginResult result = new ThingPluginResult();
        // errorCode is getCode() as a string and errorMsg the constant's name; String.valueOf
        // never returns null, so every error result fails isSuccess.
        result.errorCode = String.valueOf(error.getCode());
        result.errorMsg = error.name();
        return result;
    }

    public static ThingPluginResult errorResultWithMessage(TUNIPluginError error, String code, String message) {
        ThingPluginResult result = errorResult(error);
        // The inner pair adds detail to the enum error; TUNIMethodCallProxy passes "-1" with the
        // module, method or exception text.
        result.innerErrorCode = code;
        result.innerErrorMsg = message;
        return result;
    }

    public static <T> void callbackSuccess(ITUNIChannelCallback<ThingPluginResult<T>> callback, T data) {
        if (callback != null) {
            callback.onResult(successResult(data));
        }
    }

    public static void callbackError(ITUNIChannelCallback<ThingPluginResult> callback, TUNIPluginError error) {
        if (callback != null) {
            callback.onResult(errorResult(error));
        }
    }

    public static void callbackErrorWithMessage(ITUNIChannelCallback<ThingPluginResult> callback, TUNIPluginError error, String code, String message) {
        if (callback != null) {
            callback.onResult(errorResultWithMessage(error, code, message));
        }
    }
}
