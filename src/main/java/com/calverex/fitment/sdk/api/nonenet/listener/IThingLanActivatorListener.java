package com.calverex.fitment.sdk.api.nonenet.listener;

import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * Used by ThingLanGwActivatorBuilder. onStep reports intermediate stages with untyped data;
 * onActiveSuccess and onError report the final outcome.
 */
public interface IThingLanActivatorListener {

    /**
     * 激活过程step变更
     *
     * @param tag
     *            Step阶段 如 融合请求 请求token
     * @param data
     *            Step所需要的参数
     */
    void onStep(String tag, Object data);

    /**
     * 激活成功
     *
     * @param device
     *            DeviceBean 激活成功返回设备实体表数据
     */
    void onActiveSuccess(DeviceBean device);

    /**
     * 激活失败
     *
     * @param errorCode
     *            错误码
     * @param errorMsg
     *            错误信息
     */
    void onError(String errorCode, String errorMsg);
}
