package com.calverex.fitment.sdk.callback;

/**
 * Success carries a single token. Failure reports the error code as a String.
 */
public interface IThingAipadTokenResult {
    /**
     * 获取token成功
     *
     * @param token
     */
    void onSuccess(String token);

    /**
     * 获取token失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onFailure(String errorCode, String errorMsg);
}
