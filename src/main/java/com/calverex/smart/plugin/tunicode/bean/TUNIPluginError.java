package com.calverex.smart.plugin.tunicode.bean;

/**
 * Errors of the native plugins of the mini-app container.
 */
public enum TUNIPluginError {
    NETWORK_REQUEST_ERROR(10001),
    MINIAPP_EXT_API_FAIL(10002),
    MINIAPP_EXT_API_NOT_FOUND(10003),
    PLUGIN_METHOD_NOT_FOUND(10004),
    PLUGIN_INVOKE_FAIL(10005);

    private final int code;

    TUNIPluginError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
