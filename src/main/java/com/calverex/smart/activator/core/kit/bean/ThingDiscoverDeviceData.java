/*
 * Describes one Bluetooth-discovered device: display data, the raw ScanDeviceBean, how it is to be
 * activated (deviceType), and flags that decide whether and how it is offered. Each field is
 * independent mutable state with no validation, and only whetherHasAuth starts at a value other
 * than its type's default.
 */
package com.calverex.smart.activator.core.kit.bean;

import com.calverex.smart.activator.core.kit.constant.ThingDeviceBlueActiveTypeEnum;
import com.calverex.smart.android.ble.api.ScanDeviceBean;

/**
 * A device a Bluetooth scan heard, with what the activator needs to know about it.
 */
public class ThingDiscoverDeviceData {
    /**
     * Not derived from scanDeviceBean here, so whoever fills both must keep them in agreement.
     */
    private String uniqueId;
    private String deviceName;
    private String deviceIcon;
    private ThingDeviceBlueActiveTypeEnum deviceType;
    private ScanDeviceBean scanDeviceBean;
    /**
     * Starts true, so a bean built without setting it reads as authorised; only an explicit false
     * turns that off.
     */
    private boolean whetherHasAuth = true;
    private boolean appExcludedDevice;
    private boolean support5G;
    private boolean ipcDevice;
    /**
     * Stays 0 when never set, which cannot be told apart from a bind level that really is 0.
     */
    private int bindLevel;
    private boolean supportProductReplace;
    /**
     * Meaningful only alongside supportProductReplace; nothing here clears it when that flag is
     * false.
     */
    private String priorProductId;

    public String getUniqueId() { return uniqueId; }

    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }

    public String getDeviceName() { return deviceName; }

    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }

    public String getDeviceIcon() { return deviceIcon; }

    public void setDeviceIcon(String deviceIcon) { this.deviceIcon = deviceIcon; }

    public ThingDeviceBlueActiveTypeEnum getDeviceType() { return deviceType; }

    public void setDeviceType(ThingDeviceBlueActiveTypeEnum deviceType) { this.deviceType = deviceType; }

    public ScanDeviceBean getScanDeviceBean() { return scanDeviceBean; }

    public void setScanDeviceBean(ScanDeviceBean scanDeviceBean) { this.scanDeviceBean = scanDeviceBean; }

    public boolean getWhetherHasAuth() { return whetherHasAuth; }

    public void setWhetherHasAuth(boolean whetherHasAuth) { this.whetherHasAuth = whetherHasAuth; }

    public boolean isAppExcludedDevice() { return appExcludedDevice; }

    public void setAppExcludedDevice(boolean appExcludedDevice) { this.appExcludedDevice = appExcludedDevice; }

    public boolean isSupport5G() { return support5G; }

    public void setSupport5G(boolean support5G) { this.support5G = support5G; }

    public boolean isIpcDevice() { return ipcDevice; }

    public void setIpcDevice(boolean ipcDevice) { this.ipcDevice = ipcDevice; }

    public int getBindLevel() { return bindLevel; }

    public void setBindLevel(int bindLevel) { this.bindLevel = bindLevel; }

    public boolean getSupportProductReplace() { return supportProductReplace; }

    public void setSupportProductReplace(boolean supportProductReplace) { this.supportProductReplace = supportProductReplace; }

    public String getPriorProductId() { return priorProductId; }

    public void setPriorProductId(String priorProductId) { this.priorProductId = priorProductId; }
}
