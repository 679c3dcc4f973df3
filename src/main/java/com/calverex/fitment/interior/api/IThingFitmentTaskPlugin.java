/*
 * Plugin contract that ThingFitmentInteriorSDK finds through PluginManager. It creates public and
 * interior task objects from a task instance id, creates task data objects, and gives access to
 * the shared key-to-long task cache.
 */
package com.calverex.fitment.interior.api;

import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;

/** 装修智能任务插件接口 */
public interface IThingFitmentTaskPlugin {

  /** 创建 FitmentTask 实例 */
  IThingFitmentSmartTask newFitmentTaskInstance(String taskInstanceId);

  /** 创建 FitmentTaskInterior 实例 */
  IThingFitmentSmartTaskInterior newFitmentTaskInterior(String taskInstanceId);

  /** 创建 IThingFitmentTaskData 实例 */
  IThingFitmentTaskData newFitmentTaskDataInstance();

  IThingFitmentTaskCache getFitmentTaskCacheInstance();
}
