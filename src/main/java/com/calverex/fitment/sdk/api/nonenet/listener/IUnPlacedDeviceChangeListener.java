package com.calverex.fitment.sdk.api.nonenet.listener;

import com.calverex.fitment.sdk.api.nonenet.bean.UnPlacedDeviceBean;

import java.util.List;

/**
 * <p>
 * 待配设备变更回调
 */
public interface IUnPlacedDeviceChangeListener {

    /**
     * 待配设备变更回调
     *
     * @param data 待配设备列表数据
     */
    void OnUnPlacedDeviceChanged(List<UnPlacedDeviceBean> data);

}
