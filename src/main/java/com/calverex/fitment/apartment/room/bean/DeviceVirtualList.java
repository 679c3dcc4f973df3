package com.calverex.fitment.apartment.room.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * The virtual entries of devices, keyed by device id (reply of
 * thing.industry.construction.device.virtual.list).
 */
public class DeviceVirtualList extends HashMap<String, List<JSONObject>> {

    /**
     * One virtual entry of a device: its code (e.g. "meter_id") and its extension value.
     */
    public static class DeviceVirtualListBean {
        private String code;
        private String extension;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }
    }
}
