package com.calverex.fitment.sdk.api.nonenet.listener;

/**
 * Unlike ILanGetFirmwareVersionCallback, the version arrives as a plain string.
 */
public interface ILanGetGwVersionCallback {
    /**
     * 获取成功
     * @param version 版本
     */
    void onSuccess(String version);

    /**
     * 获取失败
     * @param code code
     * @param msg msg
     */
    void onError(String code, String msg);
}
