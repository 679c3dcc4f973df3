package com.calverex.fitment.interior.api;

import com.calverex.fitment.sdk.api.activator.IThingFitmentActivator;
import com.calverex.fitment.sdk.api.activator.IThingFitmentDeviceGroupLock;

/**
 * Fitment Activator 插件接口
 *
 * <p>提供装修配网相关能力注入插件
 */
public interface IThingFitmentActivatorPlugin {

  /** 创建 FitmentActivator 实例 */
  IThingFitmentActivator newThingFitmentActivator();

  /** 创建 FitmentDeviceGroupLock 实例 */
  IThingFitmentDeviceGroupLock newThingFitmentDeviceGroupLock();
}
