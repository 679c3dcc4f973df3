/*
 * Describes one device found on the local network and derives its identity from its fields. A
 * gateway has no meshId. A sub-device carries a mac plus a meshId and no gwId. getId and
 * getMutipleId both prefer gwId when it is set. equals compares getMutipleId, while hashCode
 * hashes getId. The online flag starts true and the hid starts null until they are set.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import com.calverex.smart.android.hardware.bean.HgwBean;

import java.util.Objects;

/**
 * @Description: 局域网设备数据
 */
public class DeviceLocalBean {
    private String mac;
    private String pid;
    private String gwId;
    private HgwBean hgwBean;
    private String meshId;
    /**
     * 通道
     */
    private int channel;
    private String fDevId;

    /**
     * Starts true, so a newly built bean counts as online until setOnline(false) is called.
     */
    private boolean isOnline=true;
    private boolean isTransient;
    private String hid=null;

    public DeviceLocalBean() {
    }

    public int getChannel() {
        return channel;
    }

    public String getGwId() {
        return gwId;
    }

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public String getHid() {
        return hid;
    }

    /**
     * Returns gwId when it is set and otherwise the mac, so the result is null only when both are
     * null. hashCode hashes this value.
     */
    public String getId() {
        return gwId == null ? mac : gwId;
    }

    public String getMac() {
        return mac;
    }

    public String getMeshId() {
        return meshId;
    }

    /**
     * Tells sub-devices apart when they share a mac. With gwId null, mac "aa" and meshId "m1" give
     * "aa:m1". Concatenation turns null parts into "null", so this never returns null, and a bean
     * with gwId "g1" returns "g1".
     */
    public String getMutipleId() {
        return gwId == null ? mac + ":" + meshId : gwId;
    }

    public String getPid() {
        return pid;
    }

    public String getfDevId() {
        return fDevId;
    }

    /**
     * A bean with no meshId counts as a gateway, whether or not gwId is set.
     */
    public boolean isGateWay() {
        return meshId == null;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isTransient() {
        return isTransient;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public void setHgwBean(HgwBean hgwBean) {
        this.hgwBean = hgwBean;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTransient(boolean aTransient) {
        isTransient = aTransient;
    }

    public void setfDevId(String fDevId) {
        this.fDevId = fDevId;
    }

    /**
     * 判断两个对象是否相等
     */
    @Override
    public boolean equals(Object o) {
        // 比较的是同一个对象
        if (this == o) return true;
        // 比较对象类型
        if (!(o instanceof DeviceLocalBean)) return false;

        DeviceLocalBean that = (DeviceLocalBean) o;
        // Both sides are compared by getMutipleId, which never returns null, so this line cannot
        // throw. Sub-devices with the same mac but different meshIds are not equal.
        return getMutipleId().equals(that.getMutipleId());
    }

    @Override
    public int hashCode() {
        // Uses getId, not getMutipleId. Sub-devices that share a mac therefore share a hash even
        // when their meshIds make them unequal. Objects.hash accepts a null id.
        return Objects.hash(getId());
    }

    @Override
    public String toString() {
        // isTransient and hid are left out of the printed form.
        return "DeviceLocalBean{" +
                "mac='" + mac + '\'' +
                ", pid='" + pid + '\'' +
                ", gwId='" + gwId + '\'' +
                ", hgwBean=" + hgwBean +
                ", meshId='" + meshId + '\'' +
                ", channel='" + channel + '\'' +
                ", fDevId='" + fDevId + '\'' +
                ", isOnline='" + isOnline + '\'' +
                '}';
    }
}
