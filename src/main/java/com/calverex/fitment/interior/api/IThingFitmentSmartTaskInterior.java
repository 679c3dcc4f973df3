package com.calverex.fitment.interior.api;

import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskDeviceListener;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;

import java.util.List;
import java.util.Map;

/** 装修业务相关内部接口 */
public interface IThingFitmentSmartTaskInterior extends IThingFitmentSmartTask {
  /**
   * 查询设备的虚拟点位
   *
   * @param templateId 模板ID
   * @param deviceId 设备id
   */
  void queryDeviceVirtualList(
      String templateId,
      String deviceId,
      IThingFitmentResultCallback<Map<String, List<FitmentTemplateDp>>> callback);

  /**
   * Dp 绑定
   *
   * @param taskId 小循环自动化id
   * @param templateId 模板ID
   * @param groupId 组id
   * @param dps 点位
   * @param callback 结果回调
   */
  void bindDp(
      String templateId,
      String taskId,
      String groupId,
      FitmentTemplateDp dps,
      IThingFitmentResultCallback<Boolean> callback);

  /**
   * 根据taskid获取组id
   *
   * @param taskId 小循环自动化id
   */
  long findGroupIdByTask(String taskId);

  /**
   * 设备更新监听
   *
   * @param listener 更新监听接口
   */
  void registerTaskDeviceUpdateListener(IThingFitmentTaskDeviceListener listener);

  /**
   * 取消设备更新监听
   *
   * @param listener 更新监听接口
   */
  void unRegisterTaskDeviceUpdateListener(IThingFitmentTaskDeviceListener listener);
}
