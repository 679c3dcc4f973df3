package com.calverex.fitment.sdk.api.nonenet.listener;

/**
 * Generic result callback. T is the type passed to onSuccess; errors are plain strings.
 */
public interface IRequestCallBack<T> {

    /**
     * 请求成功回调
     *
     * @param data 返回的数据
     */
    void onSuccess(T data);

    /**
     * 请求失败回调
     *
     * @param errorCode 错误码
     * @param message   错误信息
     */
    void onError(String errorCode, String message);
}
