/*
 * Gives a single local device, or a sub-device when a mesh id is supplied, the IThingDevice
 * interface on top of the local device data and control managers. Publishing data points goes
 * through a ThingFitmentNormalControl that is created only once the device exists in the data
 * manager. Listener registration passes through to the control manager, keyed by device id.
 * Removal picks either the standalone or the sub-device LanControlModel call from the stored local
 * bean. Most of the other interface methods have empty bodies.
 */
package com.calverex.fitment.sdk.nonenet.presenter;

import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.R;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.fitment.sdk.nonenet.util.DevUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.api.IGetDataPointStatCallback;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.device.enums.DataPointTypeEnum;
import com.calverex.smart.android.device.enums.ThingSmartThingMessageType;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.api.IWarningMsgListener;
import com.calverex.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IDeviceListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingLinkDeviceListener;
import com.calverex.smart.sdk.api.WifiSignalListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.IsSupportOffLineBean;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 离线设备
 */
public class ThingLocalDevice implements IThingDevice {
    /**
     * The device id used for lookups in the data manager and for listener registration.
     */
    private String devId;
    /**
     * Null for a standalone device. When it is set, it selects the mesh-aware constructors and
     * lookups.
     */
    private String meshId;

    /**
     * Created lazily by ensureControl() and released in onDestroy().
     */
    private ThingFitmentNormalControl control;
    private IDevListener devListener;

    public ThingLocalDevice(String devId) {
        this.devId = devId;
    }

    public ThingLocalDevice(String devId, String meshId) {
        this(devId);
        this.meshId = meshId;
    }

    /**
     * Returns false and reports error 2001 when the device record is missing. Otherwise it builds
     * the control once, with the listener registered at that moment, and returns true.
     */
    private boolean ensureControl(IResultCallback callback) {
        DeviceBean deviceBean = NoneNetManagerFactory.getDeviceDataManager().getDeviceBeanByRealDevId(devId);
        if (deviceBean == null) {
            if (callback != null) {
                callback.onError("2001", MicroContext.getApplication().getString(R.string.device_not_exist));
            }
            return false;
        }

        // The control keeps the listener it was created with. A listener registered later reaches
        // the control manager but not an existing control.
        if (control == null) {
            if (meshId != null) {
                control = new ThingFitmentNormalControl(ThingSdk.getApplication(),
                        deviceBean.getDevId(), meshId, devListener);
            } else {
                control = new ThingFitmentNormalControl(ThingSdk.getApplication(),
                        deviceBean.getDevId(), devListener);
            }
        }

        return true;
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        L.i("ThingLocalDevice", "dps:" + dps);

        // This is the only publishDps overload here that sends anything. If the device is missing,
        // the callback gets 2001 and no command is sent.
        if (ensureControl(callback)) {
            control.sendCommand(dps, callback);
        }
    }

    /**
     * Has an empty body, so the callback is never invoked.
     */
    @Override
    public void publishDps(String dps, ThingDevicePublishModeEnum mode, IResultCallback callback) {

    }

    @Override
    public void publishDps(String dps, String dpCodes, IResultCallback callback) {

    }

    @Override
    public void queryData(String dps, IResultCallback callback) {

    }

    @Override
    public void onDestroy() {
        // Unregisters the current listener, which is null if none was ever registered, and then
        // releases the control if one was built.
        unRegisterDevListener();

        if (control != null) {
            control.release();
        }
    }

    @Override
    public void renameDevice(String name, IResultCallback callback) {
        // Throws instead of calling the callback, so callers must not rely on getting an error
        // through it.
        throw new RuntimeException("not support in fitment user.");
    }

    /**
     * The record is looked up with the mesh id when one is set. Removal goes ahead only for a
     * record flagged as always a real device; any other case gets error 2001.
     */
    @Override
    public void removeDevice(IResultCallback callback) {
        FDeviceBean fDeviceBean = null;
        if (meshId == null) {
            fDeviceBean = NoneNetManagerFactory.getDeviceDataManager().getFDeviceBeanByRealDevId(devId);
        } else {
            fDeviceBean = NoneNetManagerFactory.getDeviceDataManager().getFDeviceBeanByRealDevId(devId, meshId);
        }
        if (fDeviceBean != null && fDeviceBean.isAlwaysRealDevice()) {
            DeviceLocalBean deviceLocalBean = fDeviceBean.getLocalBean();
            // A standalone device is removed by its own id. A sub-device is removed through its
            // stored mesh id, not through this object's meshId field.
            if (DevUtil.isStandaloneLocalDevice(deviceLocalBean)) {
                LanControlModel.removeDevice(deviceLocalBean.getId(), callback);
            } else {
                LanControlModel.removeSubDevice(deviceLocalBean.getMeshId(), deviceLocalBean.getId(), callback);
            }
        } else {
            if (callback != null) {
                callback.onError("2001", MicroContext.getApplication().getString(R.string.device_not_exist));
            }
        }
    }

    /**
     * Stores the listener for any control built later and registers it with the control manager
     * under devId.
     */
    @Override
    public void registerDevListener(IDevListener devListener) {
        this.devListener = devListener;
        NoneNetManagerFactory.getControlManager().registerDevListener(devId, devListener);
    }

    @Override
    public void unRegisterDevListener() {
        NoneNetManagerFactory.getControlManager().unregisterDevListener(devId, devListener);
    }

    @Override
    public void requestWifiSignal(WifiSignalListener listener) {

    }

    @Override
    public void updateIcon(File file, IResultCallback callback) {

    }

    /**
     * Always reports no MQTT connection.
     */
    @Override
    public boolean isMqttConnect() {
        return false;
    }

    @Override
    public void registerUpgradeStatusListener(IThingDeviceUpgradeStatusCallback upgradeListener) {

    }

    @Override
    public void saveDeviceProperty(String key, String value, IResultCallback callback) {

    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> devIds) {

    }

    @Override
    public void registerDeviceListener(IDeviceListener deviceListener) {

    }

    @Override
    public void getDpList(List<String> dpCodeList, IResultCallback callback) {

    }

    @Override
    public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpsArray, IResultCallback callback) {

    }

    @Override
    public void getDp(String dpcode, IResultCallback callback) {

    }

    @Override
    public void recordPublishDpEvent(DPEventSrcEnum eventSrc, String dpIds) {

    }

    @Override
    public void registerThingLinkMessageListener(IThingLinkDeviceListener deviceListener) {

    }

    @Override
    public void unRegisterThingLinkMessageListener() {

    }

    @Override
    public void registerWarnMessageListener(IWarningMsgListener listener) {

    }

    @Override
    public void setOfflineReminderStatus(String action, boolean status, IResultCallback callback) {

    }

    @Override
    public void getOfflineReminderStatus(String action, IThingResultCallback<Boolean> iResultCallback) {

    }

    @Override
    public void getOfflineReminderSupportStatus(String action, IThingResultCallback<IsSupportOffLineBean> iResultCallback) {

    }

    @Override
    public void infraredPublishDps(String infraredId, String action, String dps, IResultCallback callback) {

    }

    @Override
    public void resetFactory(IResultCallback callback) {

    }

    @Override
    public void getDataPointStat(DataPointTypeEnum dpType, long statPeriod, int statType, String dpId, IGetDataPointStatCallback callback) {

    }

    @Override
    public void publishThingMessageWithType(ThingSmartThingMessageType type, Object object, IResultCallback callBack) {

    }

    /**
     * Like most overrides below publishDps, this has an empty body, and the callback is never
     * called.
     */
    @Override
    public void publishCommands(Map<String, Object> commands, IResultCallback callback) {

    }
}
