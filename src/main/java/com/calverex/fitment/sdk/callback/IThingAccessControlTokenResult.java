package com.calverex.fitment.sdk.callback;

/**
 * Success carries two tokens: temporary first, then permanent. Failure reports the error code as a
 * String.
 */
public interface IThingAccessControlTokenResult {
    /**
     * 获取token成功
     *
     * @param tmpAccessToken 临时token
     * @param permanentToken 永久token
     */
    void onSuccess(String tmpAccessToken, String permanentToken);

    /**
     * 获取token失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onFailure(String errorCode, String errorMsg);
}
