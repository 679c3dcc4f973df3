/*
 * Holds one shop entry: shop and location ids and names, an address, two device counts and two
 * boolean flags. It exposes them through plain accessors that validate nothing and derive no
 * values.
 */
package com.calverex.fitment.outlet.view.bean;

public class ShopItemBean {
    private String address;
    /**
     * Stored separately from noSubmitDeviceNum. Any relation between the two counts depends on
     * whoever fills the bean.
     */
    private int deviceNum;
    /**
     * enableCheck and isChoose are independent; setting one never changes the other.
     */
    private boolean enableCheck;
    private boolean isChoose;

    private String locationId;
    private String locationName;
    private int noSubmitDeviceNum;
    private String shopId;
    private String shopName;

    public String getAddress() {
        return this.address;
    }

    public int getDeviceNum() {
        return this.deviceNum;
    }

    public String getLocationId() {
        return this.locationId;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public int getNoSubmitDeviceNum() {
        return this.noSubmitDeviceNum;
    }

    public String getShopId() {
        return this.shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public boolean isChoose() {
        return this.isChoose;
    }

    public boolean isEnableCheck() {
        return this.enableCheck;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Writes the isChoose field, while the accessor names drop the is prefix from the setter.
     */
    public void setChoose(boolean choose) {
        this.isChoose = choose;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setNoSubmitDeviceNum(int noSubmitDeviceNum) {
        this.noSubmitDeviceNum = noSubmitDeviceNum;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
