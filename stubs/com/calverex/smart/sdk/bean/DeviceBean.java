// Stand-in for the device SDK's DeviceBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.device.bean.SchemaBean;

import java.util.Map;

public class DeviceBean {
    public String devId;
    public String name;
    public String productId;
    public String uuid;
    public String meshId;
    public String nodeId;
    public String category;
    public String categoryCode;
    public String deviceCategory;
    public String uiName;
    public String iconUrl;
    public Boolean isOnline;
    public Boolean isLocalOnline;
    public Boolean isShare = false;
    public Map<String, Object> dps;
    public Map<String, SchemaBean> schemaMap;
    public ProductBean productBean;
    public String parentId;
    public String parentDevId;
    public String localKey;
    public String mac;
    public String timezoneId;
    public String verSw;
    public String bv;
    public int ability;
    public long time;
    public Map<String, String> dpName;
    public String ownerId;
    public long devAttribute;
    public int protocolAttribute;
    public String gwId;
    public String communicationId;
    public String pv;
    public String lat;
    public String lon;
    public String ip;
    public long homeId;
    public String schema;
    public String runtimeEnv;
    public boolean gateway;
    public boolean sigMesh;
    public boolean bleMesh;
    public boolean blueMesh;
    public boolean zigBeeSubDev;
    public boolean zigBeeWifi;
    public boolean sigMeshWifi;
    public boolean bleMeshWifi;
    public boolean blueMeshWifi;
    public boolean infraredWifi;
    public boolean infraredSubDev;
    public boolean singleBle;
    public boolean bluetooth;
    public boolean beacon;
    public boolean virtual;
    public boolean cloudOnline;
    public Map<String, Object> meta;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public Boolean getIsLocalOnline() {
        return isLocalOnline;
    }

    public void setIsLocalOnline(Boolean isLocalOnline) {
        this.isLocalOnline = isLocalOnline;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(Boolean isShare) {
        this.isShare = isShare;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public Map<String, SchemaBean> getSchemaMap() {
        return schemaMap;
    }

    public void setSchemaMap(Map<String, SchemaBean> schemaMap) {
        this.schemaMap = schemaMap;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentDevId() {
        return parentDevId;
    }

    public void setParentDevId(String parentDevId) {
        this.parentDevId = parentDevId;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public String getVerSw() {
        return verSw;
    }

    public void setVerSw(String verSw) {
        this.verSw = verSw;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public int getAbility() {
        return ability;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<String, String> getDpName() {
        return dpName;
    }

    public void setDpName(Map<String, String> dpName) {
        this.dpName = dpName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public long getDevAttribute() {
        return devAttribute;
    }

    public void setDevAttribute(long devAttribute) {
        this.devAttribute = devAttribute;
    }

    public int getProtocolAttribute() {
        return protocolAttribute;
    }

    public void setProtocolAttribute(int protocolAttribute) {
        this.protocolAttribute = protocolAttribute;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getCommunicationId() {
        return communicationId;
    }

    public void setCommunicationId(String communicationId) {
        this.communicationId = communicationId;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getRuntimeEnv() {
        return runtimeEnv;
    }

    public void setRuntimeEnv(String runtimeEnv) {
        this.runtimeEnv = runtimeEnv;
    }

    public boolean isGateway() {
        return gateway;
    }

    public void setGateway(boolean gateway) {
        this.gateway = gateway;
    }

    public boolean isSigMesh() {
        return sigMesh;
    }

    public void setSigMesh(boolean sigMesh) {
        this.sigMesh = sigMesh;
    }

    public boolean isBleMesh() {
        return bleMesh;
    }

    public void setBleMesh(boolean bleMesh) {
        this.bleMesh = bleMesh;
    }

    public boolean isBlueMesh() {
        return blueMesh;
    }

    public void setBlueMesh(boolean blueMesh) {
        this.blueMesh = blueMesh;
    }

    public boolean isZigBeeSubDev() {
        return zigBeeSubDev;
    }

    public void setZigBeeSubDev(boolean zigBeeSubDev) {
        this.zigBeeSubDev = zigBeeSubDev;
    }

    public boolean isZigBeeWifi() {
        return zigBeeWifi;
    }

    public void setZigBeeWifi(boolean zigBeeWifi) {
        this.zigBeeWifi = zigBeeWifi;
    }

    public boolean isSigMeshWifi() {
        return sigMeshWifi;
    }

    public void setSigMeshWifi(boolean sigMeshWifi) {
        this.sigMeshWifi = sigMeshWifi;
    }

    public boolean isBleMeshWifi() {
        return bleMeshWifi;
    }

    public void setBleMeshWifi(boolean bleMeshWifi) {
        this.bleMeshWifi = bleMeshWifi;
    }

    public boolean isBlueMeshWifi() {
        return blueMeshWifi;
    }

    public void setBlueMeshWifi(boolean blueMeshWifi) {
        this.blueMeshWifi = blueMeshWifi;
    }

    public boolean isInfraredWifi() {
        return infraredWifi;
    }

    public void setInfraredWifi(boolean infraredWifi) {
        this.infraredWifi = infraredWifi;
    }

    public boolean isInfraredSubDev() {
        return infraredSubDev;
    }

    public void setInfraredSubDev(boolean infraredSubDev) {
        this.infraredSubDev = infraredSubDev;
    }

    public boolean isSingleBle() {
        return singleBle;
    }

    public void setSingleBle(boolean singleBle) {
        this.singleBle = singleBle;
    }

    public boolean isBeacon() {
        return beacon;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public boolean isCloudOnline() {
        return cloudOnline;
    }

    public void setCloudOnline(boolean cloudOnline) {
        this.cloudOnline = cloudOnline;
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, Object> meta) {
        this.meta = meta;
    }

    public boolean isOnline() {
        return isOnline != null && isOnline;
    }

    public String getDeviceId() {
        return devId;
    }

    public long attribute;
    public boolean supportGroup;
    public boolean is433Wifi;
    public String ui;
    public Map<String, Object> panelConfig;
    public com.calverex.smart.android.hardware.bean.HgwBean hgwBean;
    public boolean configSigMesh;
    public boolean configZigbee;
    public boolean configSubpieces;

    public long getAttribute() {
        return attribute;
    }

    public void setAttribute(long attribute) {
        this.attribute = attribute;
    }

    public boolean isSupportGroup() {
        return supportGroup;
    }

    public void setSupportGroup(boolean supportGroup) {
        this.supportGroup = supportGroup;
    }

    public boolean is433Wifi() {
        return is433Wifi;
    }

    public void setIs433Wifi(boolean is433Wifi) {
        this.is433Wifi = is433Wifi;
    }

    public String getUi() {
        return ui;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public Map<String, Object> getPanelConfig() {
        return panelConfig;
    }

    public void setPanelConfig(Map<String, Object> panelConfig) {
        this.panelConfig = panelConfig;
    }

    public com.calverex.smart.android.hardware.bean.HgwBean getHgwBean() {
        return hgwBean;
    }

    public void setHgwBean(com.calverex.smart.android.hardware.bean.HgwBean hgwBean) {
        this.hgwBean = hgwBean;
    }

    public boolean isConfigSigMesh() {
        return configSigMesh;
    }

    public void setConfigSigMesh(boolean configSigMesh) {
        this.configSigMesh = configSigMesh;
    }

    public boolean isConfigZigbee() {
        return configZigbee;
    }

    public void setConfigZigbee(boolean configZigbee) {
        this.configZigbee = configZigbee;
    }

    public boolean isConfigSubpieces() {
        return configSubpieces;
    }

    public void setConfigSubpieces(boolean configSubpieces) {
        this.configSubpieces = configSubpieces;
    }

    public boolean hasConfigSigMesh() {
        return configSigMesh;
    }

    public boolean hasConfigZigbee() {
        return configZigbee;
    }

    public boolean hasConfigSubpieces() {
        return configSubpieces;
    }

    public void setLocalOnline(boolean localOnline) {
        this.isLocalOnline = localOnline;
    }


    /** Whether the device is on line over one way of talking to it; the stand-in keeps one on-line flag for all. */
    public boolean getCommunicationOnline(com.calverex.smart.interior.device.bean.CommunicationEnum communication) {
        return isOnline();
    }
}
