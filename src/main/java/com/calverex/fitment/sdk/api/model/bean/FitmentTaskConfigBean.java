/*
 * Mutable root bean for one task configuration. It holds a record id, a house count, an end time,
 * a building block and units, households, a template name and a status list. It also holds the
 * nested FitmentConfigBean configs, UI panels, tag templates, device position tags, network
 * configs and Lua mappings. Each getter hands back the stored reference, so lists and maps are
 * shared with whoever set them.
 */
package com.calverex.fitment.sdk.api.model.bean;

import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag;
import com.calverex.fitment.sdk.api.nonenet.bean.TagTemplate;

import java.util.List;
import java.util.Map;

public class FitmentTaskConfigBean {
    private String recordId;
    private int stayHouses;
    /**
     * A long with no unit enforced here; it and stayHouses read 0 until set.
     */
    private long endTime;
    private String block;
    private String templateName;
    private List<StatusBean> statusList;
    /**
     * Households as plain strings, kept apart from the HouseBean list in houses.
     */
    private List<String> households;
    private List<UnitBean> buildingUnits;
    /**
     * Each FitmentConfigBean pairs a config id with an AppConfigBean, so gateway, scene and
     * product configs are all reached through this list.
     */
    private List<FitmentConfigBean> configs;
    private List<PanelUi> panelUis;
    private List<TagTemplate> tagTemplates;
    private List<PositionTag> deviceTags;
    private List<ProductNetworkConfig> productNetworkConfigs;
    /**
     * Keyed by String, with each value a list of LuaConfig. It stays null until set, so callers
     * must check it before a lookup.
     */
    private Map<String, List<LuaConfig>> productLuaMap;
    /**
     * A list of LuaPidMapBean rows; this class does not tie them to productLuaMap.
     */
    private List<LuaPidMapBean> pidTable;
    private List<HouseBean> houses;

    public String getBlock() {
        return block;
    }

    public List<UnitBean> getBuildingUnits() {
        return buildingUnits;
    }

    public List<FitmentConfigBean> getConfigs() {
        return configs;
    }

    public List<PositionTag> getDeviceTags() {
        return deviceTags;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<String> getHouseholds() {
        return households;
    }

    public List<HouseBean> getHouses() {
        return houses;
    }

    public List<PanelUi> getPanelUis() {
        return panelUis;
    }

    public List<LuaPidMapBean> getPidTable() {
        return pidTable;
    }

    public Map<String, List<LuaConfig>> getProductLuaMap() {
        return productLuaMap;
    }

    public List<ProductNetworkConfig> getProductNetworkConfigs() {
        return productNetworkConfigs;
    }

    public String getRecordId() {
        return recordId;
    }

    public List<StatusBean> getStatusList() {
        return statusList;
    }

    public int getStayHouses() {
        return stayHouses;
    }

    public List<TagTemplate> getTagTemplates() {
        return tagTemplates;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBuildingUnits(List<UnitBean> buildingUnits) {
        this.buildingUnits = buildingUnits;
    }

    public void setConfigs(List<FitmentConfigBean> configs) {
        this.configs = configs;
    }

    public void setDeviceTags(List<PositionTag> deviceTags) {
        this.deviceTags = deviceTags;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHouseholds(List<String> households) {
        this.households = households;
    }

    public void setHouses(List<HouseBean> houses) {
        this.houses = houses;
    }

    public void setPanelUis(List<PanelUi> panelUis) {
        this.panelUis = panelUis;
    }

    public void setPidTable(List<LuaPidMapBean> pidTable) {
        this.pidTable = pidTable;
    }

    public void setProductLuaMap(Map<String, List<LuaConfig>> productLuaMap) {
        this.productLuaMap = productLuaMap;
    }

    public void setProductNetworkConfigs(List<ProductNetworkConfig> productNetworkConfigs) {
        this.productNetworkConfigs = productNetworkConfigs;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStatusList(List<StatusBean> statusList) {
        this.statusList = statusList;
    }

    public void setStayHouses(int stayHouses) {
        this.stayHouses = stayHouses;
    }

    public void setTagTemplates(List<TagTemplate> tagTemplates) {
        this.tagTemplates = tagTemplates;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Concatenates all sixteen fields in a fixed order, with houses printed between buildingUnits
     * and configs. String fields are quoted, and collections use their own toString, so nested
     * FitmentConfigBean entries print through theirs.
     */
    @Override
    public String toString() {
        return "FitmentTaskConfigBean{" +
                "recordId='" + recordId + '\'' +
                ", stayHouses=" + stayHouses +
                ", endTime=" + endTime +
                ", block='" + block + '\'' +
                ", templateName='" + templateName + '\'' +
                ", statusList=" + statusList +
                ", households=" + households +
                ", buildingUnits=" + buildingUnits +
                ", houses=" + houses +
                ", configs=" + configs +
                ", panelUis=" + panelUis +
                ", tagTemplates=" + tagTemplates +
                ", deviceTags=" + deviceTags +
                ", productNetworkConfigs=" + productNetworkConfigs +
                ", productLuaMap=" + productLuaMap +
                ", pidTable=" + pidTable +
                '}';
    }
}
