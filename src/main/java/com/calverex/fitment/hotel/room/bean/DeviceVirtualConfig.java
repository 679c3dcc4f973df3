package com.calverex.fitment.hotel.room.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the virtual config query: the device types a switch dp may be declared as.
 */
public class DeviceVirtualConfig {

    private List<ConfigBean> config;

    public List<ConfigBean> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    /**
     * One device type: its code and its name. Passed between screens as an extra.
     */
    public static class ConfigBean implements Serializable {
        private String code;
        private String name;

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
    }
}
