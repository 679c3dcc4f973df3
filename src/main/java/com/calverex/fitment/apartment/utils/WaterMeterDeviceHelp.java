/*
 * Holds one shared, append-only list of device id strings. Callers fill it with addDevices and
 * check it with hasDevices or containsDevice; nothing ever removes an entry.
 */
package com.calverex.fitment.apartment.utils;

import java.util.ArrayList;
import java.util.List;

public class WaterMeterDeviceHelp {
    private List<String> waterDevices = new ArrayList<>();


    private WaterMeterDeviceHelp() {
    }

    private static class InstanceHolder {
        private static WaterMeterDeviceHelp instance = new WaterMeterDeviceHelp();
    }

    public static WaterMeterDeviceHelp getInstance() {
        return InstanceHolder.instance;
    }

    public boolean hasDevices() {
        return !waterDevices.isEmpty();
    }

    public boolean containsDevice(String id) {
        return waterDevices.contains(id);
    }

    public void addDevices(List<String> devices) {
        // A null or empty list is ignored; duplicates are kept, because addAll does not filter
        // them out.
        if (devices != null && !devices.isEmpty()) {
            waterDevices.addAll(devices);
        }
    }
}
