package com.calverex.smart.activator.core.kit.scan.usecase.bluescan;

import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData;
import com.calverex.smart.activator.core.kit.constant.ThingDeviceBlueActiveTypeEnum;
import com.calverex.smart.activator.core.kit.network.ThingDeviceActivatorBusiness;
import com.calverex.smart.activator.core.kit.utils.ThingActivatorLogKt;
import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.ble.api.ScanType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * This class facilitates the search for Bluetooth devices.
 * <p></p>
 * It employs the BleScanResponse from the SDK to search for result callbacks.
 * <p></p>
 * Upon discovering a device, it processes the return value, builds the corresponding ThingDiscoverDeviceData,
 * and then transmits this data to the caller.
 */

public class BlueScanManager {
    /**
     * Only set by startScan; scan results are passed to whichever callback was given last.
     */
    private OnScanCallback callback;

    private ThingDeviceActivatorBusiness business = new ThingDeviceActivatorBusiness();

    private String activatorType;

    /**
     * Only this one response instance is passed to both startScan and stopScan, so the scan stops
     * only through it.
     */
    private BleScanResponse scanResponse = new BleScanResponse() {
        @Override
        public void onResult(ScanDeviceBean deviceBean) {
            // Devices are de-duplicated by id. A device that was rejected is never recorded, so it
            // is converted and checked again on every later result.
            if (!isDeviceScanned(deviceBean)) {
                PlugPlayConfigUtilKt.convertScanDevice(deviceBean, activatorType,
                        deviceData -> handleDiscoveredDevice(deviceBean, deviceData));
            } else {
                ThingDiscoverDeviceData deviceData = discoverDataMap.get(deviceBean.getId());
                if (deviceData != null) {
                    /*
                      Reports the already discovered device data again.
                     */
                    callback.onDeviceUpdated(deviceData);
                } else {
                    ThingActivatorLogKt.log("device data is null for " + deviceBean.getId(),
                            "BlueScanManager");
                }
            }
        }

        /**
         * Handles the discovered Bluetooth device.
         *
         * <p>This method processes the discovered device based on its authentication status and type.
         * It filters out unauthenticated devices if the type requires authentication and excludes
         * app-specific devices that should not be scanned. If the device passes all checks,
         * it is added to the list of scanned devices and the callback is notified.</p>
         *
         * @param scanDeviceBean The raw device data from the scan result
         * @param deviceData The processed discovered device data
         * @return always null
         */
        private Unit handleDiscoveredDevice(ScanDeviceBean scanDeviceBean, ThingDiscoverDeviceData deviceData) {
            // The auth check comes first: unauthorized devices of the six auth-required types are
            // dropped, and other types pass even without auth.
            if (!deviceData.getWhetherHasAuth()) {
                if (isAuthRequiredType(deviceData)) {
                    ThingActivatorLogKt.log(deviceData.getDeviceName() + "::" + deviceData.getUniqueId() + "  not whetherHasAuth " +
                            "!!!", "BlueScanManager");
                    return null;
                }
            }
            if (deviceData.isAppExcludedDevice()) {
                ThingActivatorLogKt.log(deviceData.getDeviceName() + "::" + deviceData.getUniqueId() + "  isAppExcludedDevice " +
                        "!!!", "BlueScanManager");
                return null;
            }
            // The device is recorded in both the list and the map before the callback runs. A
            // later result for the same id then goes to onDeviceUpdated instead.
            scannedDevices.add(scanDeviceBean);
            discoverDataMap.put(scanDeviceBean.getId(), deviceData);
            callback.onDeviceFound(deviceData);
            return null;
        }
    };

    private List<ScanDeviceBean> scannedDevices = new ArrayList<>();

    private List<ScanType> scanTypes = new ArrayList<>();

    private Map<String, ThingDiscoverDeviceData> discoverDataMap = new HashMap<>();

    private BlueScanManager() {

    }

    /**
     * Repeat filtering is off, so the same device can arrive many times. onResult does the
     * de-duplication. For example, a timeout of 30000 ms becomes 60000 ms, while 90000 ms is kept.
     */
    private LeScanSetting buildScanSetting(long timeout) {
        LeScanSetting.Builder scanSettingBuilder = new LeScanSetting.Builder();
        scanSettingBuilder.setRepeatFilter(false);

        // Scan for at least one minute.
        if (timeout < 60000L) {
            timeout = 60000L;
        }
        scanSettingBuilder.setTimeout(timeout);
        for (ScanType scanType : scanTypes) {
            scanSettingBuilder.addScanType(scanType);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("scanType List : ").append(scanTypes.size());

        return scanSettingBuilder.build();
    }

    /**
     * Each call returns a separate manager with its own lists and map.
     */
    public static BlueScanManager newInstance() {
        return new BlueScanManager();
    }

    /**
     * A null or empty id always counts as not scanned, so such devices are converted again on
     * every result.
     */
    private boolean isDeviceScanned(ScanDeviceBean device) {
        if (scannedDevices == null || scannedDevices.isEmpty() || device == null || device.getId() == null || device.getId().isEmpty()) {
            return false;
        }
        for (ScanDeviceBean addedDevice : scannedDevices) {
            if (addedDevice.getId().equals(device.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A device whose type is not listed here passes regardless of its auth flag.
     */
    private boolean isAuthRequiredType(ThingDiscoverDeviceData deviceData) {
        return (deviceData.getDeviceType() == ThingDeviceBlueActiveTypeEnum.SIGMESH_SUB ||
                deviceData.getDeviceType() == ThingDeviceBlueActiveTypeEnum.BLE_WIFI ||
                deviceData.getDeviceType() == ThingDeviceBlueActiveTypeEnum.BLE_WIRED ||
                deviceData.getDeviceType() == ThingDeviceBlueActiveTypeEnum.BLE_WIFI_BLE_FIRST ||
                deviceData.getDeviceType() == ThingDeviceBlueActiveTypeEnum.MULT_BLE ||
                deviceData.getDeviceType() == ThingDeviceBlueActiveTypeEnum.MULT_MODE);
    }

    /**
     * Reset device and type data.
     */
    public void reset() {
        // Clearing the found devices lets a later scan report them as new through onDeviceFound.
        if (business != null) {
            business.onDestroy();
        }
        scannedDevices.clear();
        scanTypes.clear();
    }

    public void startScan(List<ScanType> scanTypes, long time, String activatorType, OnScanCallback callback) {
        // With a null or empty type list, nothing is stored and no scan starts.
        if (scanTypes == null || scanTypes.isEmpty()) {
            return;
        }
        this.activatorType = activatorType;
        // The list is copied, so reset() leaves the caller's list as it is.
        this.scanTypes = new ArrayList<>(scanTypes);
        this.callback = callback;
        ThingBlueToothScanControlKit.INSTANCE.startScan(buildScanSetting(time), scanResponse);
    }

    public void stopScan() {
        // Stops with the same response object that startScan registered.
        ThingBlueToothScanControlKit.INSTANCE.stopScan(scanResponse);
        if (scannedDevices != null) {
            scannedDevices.clear();
        }
        reset();
    }
}
