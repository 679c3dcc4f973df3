/*
 * Static entry point for the fitment SDK. The lifecycle calls for init, debug mode and destroy go
 * unchanged to ThingHomeSdk. Each factory method looks up a plugin interface through PluginManager
 * and asks it for a new project, task data, task, activator, user or device group lock object.
 * Every factory returns null when its plugin is not available, so callers must check the result
 * before use.
 */
package com.calverex.fitment.sdk;

import android.app.Application;

import com.calverex.fitment.interior.api.IThingFitmentActivatorPlugin;
import com.calverex.fitment.interior.api.IThingFitmentProjectPlugin;
import com.calverex.fitment.interior.api.IThingFitmentTaskPlugin;
import com.calverex.fitment.interior.api.IThingFitmentUserPlugin;
import com.calverex.fitment.sdk.api.activator.IThingFitmentActivator;
import com.calverex.fitment.sdk.api.activator.IThingFitmentDeviceGroupLock;
import com.calverex.fitment.sdk.api.project.IThingFitmentProject;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.api.user.IThingFitmentUser;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class ThingFitmentSDK {


    //==========固定的一些属性设置========================================//

    /**
     * 初始化SDK
     */
    public static void init(Application app) {
        ThingHomeSdk.init(app);
    }


    /**
     * 调试模式与正式模式的设置
     */
    public static void setDebugMode(boolean debug) {
        ThingHomeSdk.setDebugMode(debug);
    }

    /**
     * 销毁所有实例
     */
    public static void onDestroy() {
        ThingHomeSdk.onDestroy();
    }

    /**
     * 创建一个工程实例，获取工程相关的数据
     */
    public static IThingFitmentProject newFitmentProjectInstance() {
        // Each call fetches the plugin again and builds a new instance; nothing is cached here.
        IThingFitmentProjectPlugin service = PluginManager.service(IThingFitmentProjectPlugin.class);
        if (null != service)
            return service.newFitmentProjectInstance();
        return null;
    }

    /**
     * 创建一个工程的task列表实例，可用于拉取task任务数据
     */
    public static IThingFitmentTaskData newFitmentTaskDataInstance() {

        // Task data and single tasks both come from the same task plugin, so both factories return
        // null together when that plugin is missing.
        IThingFitmentTaskPlugin service = PluginManager.service(IThingFitmentTaskPlugin.class);
        if (null != service)
            return service.newFitmentTaskDataInstance();

        return null;
    }



    /**
     * 创建一个工程的Task的实例
     *
     * @param projectId 工程的Id
     */
    public static IThingFitmentSmartTask newFitmentTaskInstance(String projectId) {
        // projectId is passed through without any check here; any validation is left to the
        // plugin.
        IThingFitmentTaskPlugin service = PluginManager.service(IThingFitmentTaskPlugin.class);
        if (null != service)
            return service.newFitmentTaskInstance(projectId);

        return null;
    }


    /**
     * 创建一个配网激活器的实例
     */
    public static IThingFitmentActivator newFitmentActivator() {
        // The same activator plugin also supplies the device group lock, so a missing plugin makes
        // both this factory and newThingFitmentDeviceGroupLock return null.
        IThingFitmentActivatorPlugin service = PluginManager.service(IThingFitmentActivatorPlugin.class);
        if (null != service)
            return service.newThingFitmentActivator();

        return null;
    }


    /**
     * 创建一个工程的人员类的实例
     */
    public static IThingFitmentUser newFitmentUserInstance() {
        IThingFitmentUserPlugin service = PluginManager.service(IThingFitmentUserPlugin.class);
        if (null != service)
            return service.newThingFitmentUserInstance();

        return null;
    }

    /**
     * 创建一个设备组锁的实例
     */
    public static IThingFitmentDeviceGroupLock newThingFitmentDeviceGroupLock(){
        IThingFitmentActivatorPlugin service = PluginManager.service(IThingFitmentActivatorPlugin.class);
        if (null != service)
            return service.newThingFitmentDeviceGroupLock();

        return null;
    }

}
