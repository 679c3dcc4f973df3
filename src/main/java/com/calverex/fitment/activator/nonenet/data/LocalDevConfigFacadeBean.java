/*
 * Extends DevConfigFacadeBean with one extra string, configValue, which its setter stores and its
 * getter returns unchanged.
 */
package com.calverex.fitment.activator.nonenet.data;

import com.calverex.smart.activator.ui.kit.bean.DevConfigFacadeBean;

public class LocalDevConfigFacadeBean extends DevConfigFacadeBean {

    private String configValue;

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
