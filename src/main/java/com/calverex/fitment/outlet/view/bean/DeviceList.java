/*
 * Groups device detail beans with a group id, shop id and shop name, using plain accessors with no
 * validation.
 */
package com.calverex.fitment.outlet.view.bean;

import java.util.List;

public class DeviceList {

    /**
     * Has no initial value, so getDevices returns null until setDevices is called.
     */
    private List<DeviceDetailBean> devices;
    /**
     * Stored as a long and defaults to 0 when never set.
     */
    private long groupId;
    private String shopId;
    private String shopName;

    public List<DeviceDetailBean> getDevices() {
        return this.devices;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public String getShopId() {
        return this.shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setDevices(List<DeviceDetailBean> devices) {
        this.devices = devices;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
