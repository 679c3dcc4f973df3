/*
 * Mutable pairing of an area name with a device bean and a position bean plus a selection flag,
 * kept as plain fields with accessors and a toString for logging.
 */
package com.calverex.fitment.free.ui.bean;

import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.sdk.bean.DeviceBean;

public class AssociationBean {
    /**
     * Starts false; only setHasSelected changes it, and the matching getter is isHasSelected.
     */
    private boolean             hasSelected = false;
    private String              areaName;
    private DeviceBean          deviceBean;
    private ThingFitmentPositionBean positionBean;

    public String getAreaName() {
        return areaName;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public ThingFitmentPositionBean getPositionBean() {
        return positionBean;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public void setPositionBean(ThingFitmentPositionBean positionBean) {
        this.positionBean = positionBean;
    }

    @Override
    public String toString() {
        // Null fields print as null; areaName is quoted, so a null name shows as 'null', while the
        // two beans are rendered by their own toString.
        return "AssociationBean{" +
                "hasSelected=" + hasSelected +
                ", areaName='" + areaName + '\'' +
                ", deviceBean=" + deviceBean +
                ", positionBean=" + positionBean +
                '}';
    }
}
