package com.calverex.fitment.hotel.room.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Answer of the virtual device query: device id to the raw entries of its virtual (renamed) dps;
 * the model parses each entry into a DeviceVirtualListBean.
 */
public class DeviceVirtualList extends HashMap<String, List<JSONObject>> {

    /**
     * One dp of a device kept under a name and a device type (code and type of a config entry).
     */
    public static class DeviceVirtualListBean {
        private String deviceId;
        private String dpId;
        private String code;
        private String name;
        private String type;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDpId() {
            return dpId;
        }

        public void setDpId(String dpId) {
            this.dpId = dpId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
