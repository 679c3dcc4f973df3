package com.calverex.fitment.sdk.api.nonenet.listener;

/**
 * <p>
 * Zigbee激活监听
 */
public interface IZigbeeActivatorListener {

    /**
     * 回调
     *
     * @param devId   网关id
     * @param code    回调指令
     * @param success 是否成功
     * @param data    激活过程中的数据信息
     */
    void onResponse(String devId, int code, boolean success, byte[] data);
}
