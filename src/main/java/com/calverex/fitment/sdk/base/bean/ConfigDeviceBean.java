/*
 * Stores one device's identity fields (cloud id, dps, gwId, hid, meshId, mac, pid) as a Realm
 * model keyed by devId, and converts them to and from DeviceLocalBean. get builds an unmanaged
 * bean whose devId is the gwId when present, else the bare mac. toLocalDevice maps back, leaving
 * out devId and dps and marking the device offline. getMutipleId and the static getDevId derive a
 * different id, gwId or "mac:meshId", so that id equals the stored devId only when gwId is set.
 * The public getters and setters read and write through the realmGet$/realmSet$ methods rather
 * than the fields.
 */
package com.calverex.fitment.sdk.base.bean;

import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class ConfigDeviceBean implements RealmModel,
        com_calverex_fitment_sdk_base_bean_ConfigDeviceBeanRealmProxyInterface {

    /**
     * 绑定设备成功返回的cloudId，在设备绑定和初始化成功例会返回此ID，用于区分具体是那一个设备
     */
    private String fDevId;
    /**
     * dps点位信息
     */
    private String dps;
    /**
     * 关联的devId
     */
    @PrimaryKey
    private String devId;
    /**
     * wifi设备的必要项
     * 在多个蓝牙设备都连接同一个wifi设备之后有多个的情况下，需要用gwId和mac来区别唯一性
     */
    private String gwId;
    /**
     * hid
     */
    private String hid;
    /**
     * mesh ID 一种组网的概念
     */
    private String meshId;
    /**
     * 设备的MAC地址 由此判定设备的唯一性
     */
    private String mac;
    /**
     * 设备pID
     */
    private String pid;

    /**
     * Calls d() only when the instance is a RealmObjectProxy, and then starts hid as null through
     * setHid.
     */
    public ConfigDeviceBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).d();
        }
        setHid(null);
    }

    public String getDps() {
        return realmGet$dps();
    }

    public String getGwId() {
        return realmGet$gwId();
    }

    /**
     * Returns gwId when it is non-null, otherwise mac and meshId joined by a colon; for example
     * mac "AA" and meshId "m1" give "AA:m1", and a null part shows as "null" through string
     * concatenation. bean must not be null.
     */
    public static String getDevId(DeviceLocalBean bean) {
        if (bean.getGwId() != null) {
            return bean.getGwId();
        }

        return bean.getMac() + ":" + bean.getMeshId();
    }

    /**
     * get uses this rule for the stored primary key: gwId when it is non-null, else mac alone, so
     * meshId plays no part in it.
     */
    private static String getInnerDevId(DeviceLocalBean bean) {
        if (bean.getGwId() != null) {
            return bean.getGwId();
        }

        return bean.getMac();
    }

    /**
     * The stored devId.
     */
    public String getDevId() {
        return realmGet$devId();
    }

    public String getHid() {
        return realmGet$hid();
    }

    public String getMac() {
        return realmGet$mac();
    }

    public String getMeshId() {
        return realmGet$meshId();
    }

    /**
     * @return 获取唯一id，如果有gwId就返回gwId，如果没有则返回mac:meshId
     */
    public String getMutipleId() {
        if (getGwId() != null) {
            return getGwId();
        }
        // This applies the static getDevId rule to this bean's own fields. A bean built by get
        // without a gwId has devId "AA", while this returns "AA:m1".
        return getMac() + ":" + getMeshId();
    }

    public String getPid() {
        return realmGet$pid();
    }

    public String getfDevId() {
        return realmGet$fDevId();
    }

    @Override
    public String realmGet$devId() {
        return devId;
    }

    @Override
    public String realmGet$dps() {
        return dps;
    }

    @Override
    public String realmGet$fDevId() {
        return fDevId;
    }

    @Override
    public String realmGet$gwId() {
        return gwId;
    }

    @Override
    public String realmGet$hid() {
        return hid;
    }

    @Override
    public String realmGet$mac() {
        return mac;
    }

    @Override
    public String realmGet$meshId() {
        return meshId;
    }

    @Override
    public String realmGet$pid() {
        return pid;
    }

    @Override
    public void realmSet$devId(String devId) {
        this.devId = devId;
    }

    @Override
    public void realmSet$dps(String dps) {
        this.dps = dps;
    }

    @Override
    public void realmSet$fDevId(String fDevId) {
        this.fDevId = fDevId;
    }

    @Override
    public void realmSet$gwId(String gwId) {
        this.gwId = gwId;
    }

    @Override
    public void realmSet$hid(String hid) {
        this.hid = hid;
    }

    @Override
    public void realmSet$mac(String mac) {
        this.mac = mac;
    }

    @Override
    public void realmSet$meshId(String meshId) {
        this.meshId = meshId;
    }

    @Override
    public void realmSet$pid(String pid) {
        this.pid = pid;
    }

    public void setDevId(String devId) {
        realmSet$devId(devId);
    }

    public void setDps(String dps) {
        realmSet$dps(dps);
    }

    public void setGwId(String gwId) {
        realmSet$gwId(gwId);
    }

    public void setHid(String hid) {
        realmSet$hid(hid);
    }

    public void setMac(String mac) {
        realmSet$mac(mac);
    }

    public void setMeshId(String meshId) {
        realmSet$meshId(meshId);
    }

    public void setPid(String pid) {
        realmSet$pid(pid);
    }

    public void setfDevId(String fDevId) {
        realmSet$fDevId(fDevId);
    }

    @Override
    public String toString() {
        // Reads every field through realmGet$, so a managed proxy prints its own values.
        return "ConfigDeviceBean{" +
                "fDevId='" + realmGet$fDevId() + '\'' +
                ", dps='" + realmGet$dps() + '\'' +
                ", devId='" + realmGet$devId() + '\'' +
                ", gwId='" + realmGet$gwId() + '\'' +
                ", hid='" + realmGet$hid() + '\'' +
                ", meshId='" + realmGet$meshId() + '\'' +
                ", mac='" + realmGet$mac() + '\'' +
                ", pid='" + realmGet$pid() + '\'' +
                '}';
    }

    /**
     * bean must not be null. dps is not copied and stays null, and devId comes from getInnerDevId
     * rather than from the source bean.
     */
    public static ConfigDeviceBean get(DeviceLocalBean bean){
        ConfigDeviceBean configDeviceBean = new ConfigDeviceBean();
        configDeviceBean.setfDevId(bean.getfDevId());
        configDeviceBean.setDevId(getInnerDevId(bean));
        configDeviceBean.setGwId(bean.getGwId());
        configDeviceBean.setHid(bean.getHid());
        configDeviceBean.setMeshId(bean.getMeshId());
        configDeviceBean.setMac(bean.getMac());
        configDeviceBean.setPid(bean.getPid());
        return configDeviceBean;
    }

    /**
     * Returns null for null input. Otherwise it copies the identity fields back, drops devId and
     * dps, and always sets online to false.
     */
    public static DeviceLocalBean toLocalDevice(ConfigDeviceBean configDeviceBean){
        if(configDeviceBean == null){
            return null;
        }
        DeviceLocalBean deviceLocalBean = new DeviceLocalBean();
        deviceLocalBean.setfDevId(configDeviceBean.getfDevId());
        deviceLocalBean.setGwId(configDeviceBean.getGwId());
        deviceLocalBean.setHid(configDeviceBean.getHid());
        deviceLocalBean.setMeshId(configDeviceBean.getMeshId());
        deviceLocalBean.setMac(configDeviceBean.getMac());
        deviceLocalBean.setPid(configDeviceBean.getPid());
        deviceLocalBean.setOnline(false);
        return deviceLocalBean;
    }
}
