/*
 * Tracks the devices of one home for a task screen. It registers SDK change listeners for each
 * device and forwards their events, keyed by device id, to a TaskDeviceListener. It also starts a
 * mesh client for the devices through MeshDeviceClientManager. Both registerListeners and
 * initMeshClients work on either one cached device or the whole home list. release undoes both,
 * clearing every registration and the stored mesh ids.
 */
package com.calverex.fitment.free.ui.logic.device;

import android.text.TextUtils;

import com.calverex.fitment.sdk.api.callback.IThingFitmentDeviceChangeListener;
import com.calverex.fitment.sdk.api.device.IThingFitmentDeviceManager;
import com.calverex.fitment.sdk.api.device.upgrade.IThingFitmentDeviceListenerInterior;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 任务内的设备管理
 */
public class TaskDeviceManager {

    private IThingFitmentDeviceListenerInterior deviceListener;
    private IThingFitmentDeviceManager deviceManager;
    private String homeId;
    private MeshDeviceClientManager meshClientManager;

    /**
     * The listener is created only when the device manager plugin is found. Without it,
     * registration is skipped silently while mesh setup still runs.
     */
    public TaskDeviceManager(String homeId){
        this.homeId = homeId;
        deviceManager = PluginManager.service(IThingFitmentDeviceManager.class);
        if(deviceManager!=null)
            deviceListener = deviceManager.newFitmentDeviceListenerInterior();
        meshClientManager = new MeshDeviceClientManager();

    }

    /**
     * Each registered device gets its own adapter. For updates it passes the device id, plus the
     * data point map and flag, on to the task listener. Null devices and null ids are logged but
     * not forwarded, and network status changes are ignored.
     */
    private void registerDeviceListener(DeviceBean deviceBean, TaskDeviceListener taskDeviceListener) {
        if(deviceBean==null){
            return;
        }
        if (deviceListener != null) {
            L.i("TaskDeviceListenerManager", "addDeviceListener: " + deviceBean.getDevId());
            deviceListener.registerDeviceListener(deviceBean.getDevId(), new IThingFitmentDeviceChangeListener() {
                @Override
                public void onDeviceInfoUpdate(DeviceBean deviceBean) {
                    if (deviceBean != null){
                        L.i("TaskDeviceListenerManager", "onDeviceInfoUpdate()" + deviceBean.getDevId());
                        if(taskDeviceListener!=null)
                            taskDeviceListener.onDeviceInfoUpdated(deviceBean.getDevId());
                    }else{
                        L.i("TaskDeviceListenerManager", "onDeviceInfoUpdate()");
                    }
                }

                @Override
                public void onDpUpdate(DeviceBean deviceBean, Map<String, Boolean> dpCodes, boolean isNotBiz) {
                    if (deviceBean != null){
                        L.i("TaskDeviceListenerManager", "onDpUpdate()" + deviceBean.getDevId());
                        if(taskDeviceListener!=null)
                            taskDeviceListener.onDpUpdate(deviceBean.getDevId(), dpCodes, isNotBiz);
                    }else{
                        L.i("TaskDeviceListenerManager", "onDpUpdate()");
                    }
                }

                @Override
                public void onRemoved(String devId) {
                    if (devId != null){
                        L.i("TaskDeviceListenerManager", "onRemoved()" + devId);
                        if(taskDeviceListener!=null)
                            taskDeviceListener.onRemoved(devId);
                    }else{
                        L.i("TaskDeviceListenerManager", "onRemoved()");
                    }
                }

                @Override
                public void onNetworkStatusChanged(boolean isOnline) {
                }
            });

        }
    }

    /**
     * Returns null for an empty home id; registerAllListeners accepts null and does nothing.
     */
    private List<DeviceBean> getHomeDevices(){
        if(TextUtils.isEmpty(homeId)){
            return null;
        }
       return DeviceCacheHelp.getInstance().getDeviceList(homeId);
    }

    /**
     * Clears every registration on the shared listener object at once rather than per device, and
     * empties the mesh id set.
     */
    public void release(){
        if(deviceListener!=null)
            deviceListener.clearAllRegister();
        meshClientManager.clearMeshIds();
    }

    /**
     * Registers only the cached device when registerOnlyCurDevice is set and devId is non-empty;
     * otherwise it registers every home device. A device missing from the cache is skipped by the
     * null check in registerDeviceListener.
     */
    public void registerListeners(String devId, TaskDeviceListener listener, boolean registerOnlyCurDevice){
        if(registerOnlyCurDevice && !TextUtils.isEmpty(devId)){
            DeviceBean deviceBean = DeviceCacheHelp.getInstance().getDevice(devId);
            registerDeviceListener(deviceBean, listener);
        }else{
            List<DeviceBean> deviceBeanList = getHomeDevices();
            registerAllListeners(deviceBeanList, listener);
        }
    }

    public void registerAllListeners(List<DeviceBean> deviceBeanList, TaskDeviceListener listener){
        if(deviceBeanList!=null) {
            for (DeviceBean deviceBean : deviceBeanList) {
                registerDeviceListener(deviceBean, listener);
            }
        }
    }

    /**
     * Makes the same choice as registerListeners: either a one-element list holding whatever the
     * cache returns for devId, or the home list, which may be null and then starts nothing.
     */
    public void initMeshClients(String devId, boolean initOnlyCurDevice){
        List<DeviceBean> deviceBeanList = null;
        if(initOnlyCurDevice && !TextUtils.isEmpty(devId)){
            deviceBeanList = new ArrayList<>();
            DeviceBean deviceBean = DeviceCacheHelp.getInstance().getDevice(devId);
            deviceBeanList.add(deviceBean);
        }else{
            deviceBeanList = getHomeDevices();
        }
        meshClientManager.initMeshClients(deviceBeanList);
    }
}
