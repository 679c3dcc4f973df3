package com.calverex.android.universal.base;

/**
 * The result of a plugin call: data on success, else the plugin error's code and message with the
 * inner (service) code and message.
 */
public class ThingPluginResult<T> {

    public T data;
    public String errorCode;
    public String errorMsg;
    public String innerErrorCode;
    public String innerErrorMsg;

    public boolean isSuccess() {
        return errorCode == null;
    }
}
