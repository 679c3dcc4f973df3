/*
 * Asks PluginManager for the task plugin and returns a new interior task object for the given
 * instance id, or null when no plugin is registered.
 */
package com.calverex.fitment.interior;

import com.calverex.fitment.interior.api.IThingFitmentSmartTaskInterior;
import com.calverex.fitment.interior.api.IThingFitmentTaskPlugin;
import com.calverex.sdk.core.PluginManager;

public class ThingFitmentInteriorSDK {

  /** 创建装修业务相关内部接口 */
  public static IThingFitmentSmartTaskInterior newFitmentTaskInteriorInstance(
      String taskInstanceId) {
    IThingFitmentTaskPlugin plugin = PluginManager.service(IThingFitmentTaskPlugin.class);
    return plugin != null ? plugin.newFitmentTaskInterior(taskInstanceId) : null;
  }
}
