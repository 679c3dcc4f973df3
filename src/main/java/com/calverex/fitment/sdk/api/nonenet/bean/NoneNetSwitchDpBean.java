/*
 * Links one dp of a device to a scene switch. It holds the owning FDeviceBean, the dpId, an enable
 * flag, a display name and whether that name is custom.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import java.io.Serializable;

/**
 * @Description: 开关关联的场景的DPID Bean数据
 */
public class NoneNetSwitchDpBean implements Serializable {

    /**
     * A reference back to the device. FDeviceBean keeps a list of these beans in its switchDpBeans
     * field.
     */
    private FDeviceBean fDeviceBean;

    private String dpId;

    private boolean enable;
    private String dpName;
    /**
     * Tells whether dpName was set as a custom name. This class does not enforce it.
     */
    private boolean customName;

    public String getDpId() {
        return dpId;
    }

    public String getDpName() {
        return dpName;
    }

    public FDeviceBean getFDeviceBean() {
        return fDeviceBean;
    }

    public boolean isCustomName() {
        return customName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setCustomName(boolean customName) {
        this.customName = customName;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setFDeviceBean(FDeviceBean FDeviceBean) {
        fDeviceBean = FDeviceBean;
    }

    @Override
    public String toString() {
        // Prints the whole fDeviceBean. That stays finite because FDeviceBean.toString leaves out
        // its switchDpBeans list.
        return "NoneNetSwitchDpBean{" +
                "fDeviceBean=" + fDeviceBean +
                ", dpId='" + dpId + '\'' +
                ", enable=" + enable +
                ", dpName='" + dpName + '\'' +
                ", customName=" + customName +
                '}';
    }
}
