package com.calverex.fitment.interior.api;

import com.calverex.fitment.sdk.callback.IThingFitmentDeviceChangeListener;

/** 注册设备多端联动监听器 */
public interface IThingFitmentDeviceListenerInterior {

  /**
   * 注册设备多端联动监听
   *
   * @param deviceId 设备 id
   * @param listener 监听器
   */
  void registerDeviceListener(String deviceId, IThingFitmentDeviceChangeListener listener);

  /**
   * 移除单个设备监听
   *
   * @param deviceId 设备 id
   */
  void unRegisterDeviceListener(String deviceId);

  /** 移除所有设备监听 */
  void clearAllRegister();
}
