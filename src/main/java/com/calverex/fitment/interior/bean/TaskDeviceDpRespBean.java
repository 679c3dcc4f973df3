/*
 * A response map from string keys to lists of raw fastjson JSONObject entries, with a nested bean
 * for the typed form of one entry; the map itself applies no parsing, so conversion is left to
 * whoever reads it.
 */
package com.calverex.fitment.interior.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * The virtual dps of a task device: each virtual device key with its dp entries, parsed one by
 * one as DeviceVirtualListBean.
 */
public class TaskDeviceDpRespBean extends HashMap<String, List<JSONObject>> {

    /**
     * A mutable bean with no constructor logic or checks, so any field an entry lacks stays null.
     * Unlike the DeviceVirtualList bean of the same name it also carries virtualId, and unlike the
     * outer map's siblings it is not Serializable.
     */
    public static class DeviceVirtualListBean {
        private String code;
        private String deviceId;
        private String dpId;
        private String name;
        private String type;
        private String virtualId;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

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

        public String getVirtualId() {
            return virtualId;
        }

        public void setVirtualId(String virtualId) {
            this.virtualId = virtualId;
        }
    }
}
