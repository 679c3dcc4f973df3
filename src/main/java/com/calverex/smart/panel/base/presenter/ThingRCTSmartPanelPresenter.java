/*
 * Builds the launch Bundle for a device or group panel by filling a DeviceLaunchOption from the
 * device bean and letting an optional launch-option service add further fields. The constructor
 * stores its arguments and then lets intent extras override the virtual flag and group id, so
 * getLaunchBundle works with the overridden values. The virtual flag decides where the device bean
 * comes from. A group id other than -1 switches the panel name to the group's name.
 */
package com.calverex.smart.panel.base.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.businessinject.BusinessInjectManager;
import com.calverex.smart.interior.api.IThingBlePlugin;
import com.calverex.smart.panel.bean.DeviceLaunchOption;
import com.calverex.smart.panel.react_native.utils.PanelProfileUtil;
import com.calverex.smart.panelapi.AbsPanelLaunchOptionService;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.stencil.global.model.ThingSmartTasteDevice;

public class ThingRCTSmartPanelPresenter extends ThingRCTPanelPresenter {

    protected final Activity activity;

    protected boolean isVirtualDevice;

    protected String devId;

    protected long groupId;

    public ThingRCTSmartPanelPresenter(Activity activity, boolean isVirtualDevice, String devId, long groupId) {
        this.activity = activity;
        this.devId = devId;
        this.groupId = groupId;
        this.isVirtualDevice = isVirtualDevice;
        // This runs last, so the intent values replace the constructor arguments when the
        // extras are present. Missing extras keep the constructor arguments.
        readLaunchExtras();
    }

    @Override
    public Bundle getLaunchBundle() {
        // Virtual (trial) devices come from ThingSmartTasteDevice; real devices come from the
        // injected device service.
        DeviceBean deviceBean = null;
        if (this.isVirtualDevice) {
            deviceBean = ThingSmartTasteDevice.getInstance().getDeviceBean(this.devId);
        } else {
            deviceBean = BusinessInjectManager.getInstance().getDeviceService().getDeviceBean(this.devId);
        }
        DeviceLaunchOption deviceLaunchOption = new DeviceLaunchOption();
        boolean isBluetooth = false;
        // With no bean found, the option keeps its defaults and only network type, universal flag
        // and service-added fields are set.
        if (deviceBean != null) {
            deviceLaunchOption.setBaseLaunchOption(deviceBean);
            deviceLaunchOption.isOnline(deviceBean.getIsOnline());
            deviceLaunchOption.isVDevice(this.isVirtualDevice);
            deviceLaunchOption.setName(deviceBean.getName());
            // -1 means "not a group panel"; the group id is still set even when no group bean is
            // found, and the device name is then kept.
            if (this.groupId != -1) {
                GroupBean groupBean = BusinessInjectManager.getInstance().getDeviceService().getGroupBean(this.groupId);
                if (groupBean != null) {
                    deviceLaunchOption.setName(groupBean.getName());
                }
                deviceLaunchOption.setGroupId(this.groupId);
            }
            isBluetooth = deviceBean.isBluetooth();
            // Single-mode BLE devices ask the BLE plugin for local online state; if the plugin is
            // not available, local online is left unset.
            if (deviceBean.isSingleBle()) {
                IThingBlePlugin iThingBlePlugin = (IThingBlePlugin) PluginManager.service(IThingBlePlugin.class);
                if (iThingBlePlugin != null) {
                    deviceLaunchOption.isLocalOnline(iThingBlePlugin.getThingBleManager().isBleLocalOnline(this.devId));
                }
            } else {
                // Local online for non-BLE devices is always read from the device service's bean,
                // even when the bean above came from the virtual device source.
                DeviceBean deviceBean2 = BusinessInjectManager.getInstance().getDeviceService().getDeviceBean(this.devId);
                if (deviceBean2 != null) {
                    deviceLaunchOption.isLocalOnline(deviceBean2.getIsLocalOnline());
                }
            }
        }
        // When the device is Bluetooth the network type is "BLE"; otherwise, including when no
        // bean was found, it is the panel path.
        deviceLaunchOption.setNetworkType(isBluetooth ? "BLE" : PanelProfileUtil.getPanelPath(this.activity, this.devId));
        deviceLaunchOption.isUniversalPanel(PreferencesUtil.getBoolean("thingrct_universal_panel" + this.devId, false));
        AbsPanelLaunchOptionService absPanelLaunchOptionService = (AbsPanelLaunchOptionService) MicroContext.getServiceManager().findServiceByInterface(AbsPanelLaunchOptionService.class.getName());
        if (absPanelLaunchOptionService != null) {
            // The service writes into the option's devInfo in place, so its additions appear in
            // the Bundle returned below.
            absPanelLaunchOptionService.fillDevInfo(this.activity, deviceLaunchOption.getDevInfo());
        }
        return deviceLaunchOption.getBundle();
    }

    // Intent extras take precedence over the constructor arguments.
    protected void readLaunchExtras() {
        this.isVirtualDevice = this.activity.getIntent().getBooleanExtra("isVDevice", this.isVirtualDevice);
        this.groupId = this.activity.getIntent().getLongExtra("extra_group_id", this.groupId);
    }
}
