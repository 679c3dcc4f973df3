/*
 * Carries the settings of one sub-device entry: data-point ids and types, a value, scene and relay
 * status references, a virtual device type and a default name. Every field is a boxed type or a
 * String, so any field never set reads back as null rather than 0 or false. toString prints all
 * thirteen fields.
 */
package com.calverex.fitment.sdk.api.model.bean;

public class SubDeviceVOS {
    private Integer dpTypeSelect;
    private Integer dpId;
    private Integer subDeviceType;
    /**
     * Unlike the other dp fields, which hold Integer ids, this one holds a String.
     */
    private String relayStatusDpProperty;
    private Integer dpType;
    private String dpValue;
    /**
     * A Boolean that may be null; unboxing it directly, as in if (getCustomDpName()), throws
     * NullPointerException when it was never set.
     */
    private Boolean customDpName;
    private String sceneId;
    private Integer virtualDeviceType;
    private Integer relayStatusDpId;
    private Integer switchDpId;
    private String defaultSubDeviceName;
    private Integer sceneDpId;

    public Boolean getCustomDpName() {
        return customDpName;
    }

    public String getDefaultSubDeviceName() {
        return defaultSubDeviceName;
    }

    /**
     * Returns an Integer, so comparing two ids with == tests object identity; use equals or unbox
     * first.
     */
    public Integer getDpId() {
        return dpId;
    }

    public Integer getDpType() {
        return dpType;
    }

    public Integer getDpTypeSelect() {
        return dpTypeSelect;
    }

    public String getDpValue() {
        return dpValue;
    }

    public Integer getRelayStatusDpId() {
        return relayStatusDpId;
    }

    public String getRelayStatusDpProperty() {
        return relayStatusDpProperty;
    }

    public Integer getSceneDpId() {
        return sceneDpId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public Integer getSubDeviceType() {
        return subDeviceType;
    }

    public Integer getSwitchDpId() {
        return switchDpId;
    }

    public Integer getVirtualDeviceType() {
        return virtualDeviceType;
    }

    public void setCustomDpName(Boolean customDpName) {
        this.customDpName = customDpName;
    }

    public void setDefaultSubDeviceName(String defaultSubDeviceName) {
        this.defaultSubDeviceName = defaultSubDeviceName;
    }

    public void setDpId(Integer dpId) {
        this.dpId = dpId;
    }

    public void setDpType(Integer dpType) {
        this.dpType = dpType;
    }

    public void setDpTypeSelect(Integer dpTypeSelect) {
        this.dpTypeSelect = dpTypeSelect;
    }

    public void setDpValue(String dpValue) {
        this.dpValue = dpValue;
    }

    public void setRelayStatusDpId(Integer relayStatusDpId) {
        this.relayStatusDpId = relayStatusDpId;
    }

    public void setRelayStatusDpProperty(String relayStatusDpProperty) {
        this.relayStatusDpProperty = relayStatusDpProperty;
    }

    public void setSceneDpId(Integer sceneDpId) {
        this.sceneDpId = sceneDpId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSubDeviceType(Integer subDeviceType) {
        this.subDeviceType = subDeviceType;
    }

    public void setSwitchDpId(Integer switchDpId) {
        this.switchDpId = switchDpId;
    }

    public void setVirtualDeviceType(Integer virtualDeviceType) {
        this.virtualDeviceType = virtualDeviceType;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so an unset sceneId
        // prints as sceneId='null' and an unset dpId prints as dpId=null.
        return "SubDeviceVOS{" +
                "dpTypeSelect=" + dpTypeSelect +
                ", dpId=" + dpId +
                ", subDeviceType=" + subDeviceType +
                ", relayStatusDpProperty='" + relayStatusDpProperty + '\'' +
                ", dpType=" + dpType +
                ", dpValue='" + dpValue + '\'' +
                ", customDpName=" + customDpName +
                ", sceneId='" + sceneId + '\'' +
                ", virtualDeviceType=" + virtualDeviceType +
                ", relayStatusDpId=" + relayStatusDpId +
                ", switchDpId=" + switchDpId +
                ", defaultSubDeviceName='" + defaultSubDeviceName + '\'' +
                ", sceneDpId=" + sceneDpId +
                '}';
    }
}
