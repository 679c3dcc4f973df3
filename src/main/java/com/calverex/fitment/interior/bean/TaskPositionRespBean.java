/*
 * Describes one device position in a task as a mutable bean: naming and category strings, three
 * int status values, a list of PresetDpValue items and a list of TaskTemplateDpRespBean
 * sub-devices, each with its own nested value. Accessors only store or return fields, with no
 * checks or conversion, so every String and List reads null and every int reads 0 until set.
 * Unlike TaskDetailRespBean's device-id lists, none of these lists falls back to an empty one.
 */
package com.calverex.fitment.interior.bean;

import java.util.List;

public class TaskPositionRespBean {
    private String category;
    private String categoryCode;
    /**
     * Kept beside the single category string. The bean stores the two independently, and nothing
     * here keeps them in agreement.
     */
    private List<String> categorys;
    private List<String> checkList;
    /**
     * checkRepair, deviceCopyStatus and deviceRepairStatus are plain ints that read 0 when absent.
     * A value of 0 therefore can't be told apart from a value that was never set.
     */
    private int checkRepair;
    private String customDeviceName;
    private int deviceCopyStatus;
    private String deviceId;
    private String deviceName;
    private int deviceRepairStatus;
    private String gatewayId;
    private String icon;
    private String networkConfig;
    /**
     * Stored separately from deviceId; no method here relates the two.
     */
    private String originDeviceId;
    private String placeDetail;
    private String positionId;
    private String positionName;
    /**
     * Stays null until set. Callers must check it before iterating, because the getter offers no
     * empty fallback.
     */
    private List<PresetDpValue> presetDpValues;
    private String productId;
    private String productType;
    /**
     * Each element is a TaskTemplateDpRespBean whose getSubDeviceValue returns a nested
     * TaskTemplateDpRespBean.SubDeviceValue. Reaching a sub-device's brand or product id therefore
     * takes two null checks: first this list, then that value.
     */
    private List<TaskTemplateDpRespBean> subDevices;

    public String getCategory() {
        return this.category;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public List<String> getCategorys() {
        return this.categorys;
    }

    public List<String> getCheckList() {
        return this.checkList;
    }

    public int getCheckRepair() {
        return this.checkRepair;
    }

    public String getCustomDeviceName() {
        return this.customDeviceName;
    }

    public int getDeviceCopyStatus() {
        return this.deviceCopyStatus;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public int getDeviceRepairStatus() {
        return this.deviceRepairStatus;
    }

    public String getGatewayId() {
        return this.gatewayId;
    }

    public String getIcon() {
        return this.icon;
    }

    /**
     * Returns the raw string; this bean does not parse it.
     */
    public String getNetworkConfig() {
        return this.networkConfig;
    }

    public String getOriginDeviceId() {
        return this.originDeviceId;
    }

    public String getPlaceDetail() {
        return this.placeDetail;
    }

    public String getPositionId() {
        return this.positionId;
    }

    public String getPositionName() {
        return this.positionName;
    }

    public List<PresetDpValue> getPresetDpValues() {
        return this.presetDpValues;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductType() {
        return this.productType;
    }

    public List<TaskTemplateDpRespBean> getSubDevices() {
        return this.subDevices;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategorys(List<String> categorys) {
        this.categorys = categorys;
    }

    public void setCheckList(List<String> checkList) {
        this.checkList = checkList;
    }

    public void setCheckRepair(int checkRepair) {
        this.checkRepair = checkRepair;
    }

    public void setCustomDeviceName(String customDeviceName) {
        this.customDeviceName = customDeviceName;
    }

    public void setDeviceCopyStatus(int deviceCopyStatus) {
        this.deviceCopyStatus = deviceCopyStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceRepairStatus(int deviceRepairStatus) {
        this.deviceRepairStatus = deviceRepairStatus;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNetworkConfig(String networkConfig) {
        this.networkConfig = networkConfig;
    }

    public void setOriginDeviceId(String originDeviceId) {
        this.originDeviceId = originDeviceId;
    }

    public void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPresetDpValues(List<PresetDpValue> presetDpValues) {
        this.presetDpValues = presetDpValues;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Keeps the caller's list itself, so changes the caller makes afterward show through
     * getSubDevices.
     */
    public void setSubDevices(List<TaskTemplateDpRespBean> subDevices) {
        this.subDevices = subDevices;
    }
}
