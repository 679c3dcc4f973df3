/*
 * Holds one device's details and implements Parcelable so it can be put into Intents and Bundles.
 * writeToParcel and the Parcel constructor form a pair. Fields are written and read in one fixed
 * order: six strings, two ints, two more strings, then two booleans stored as bytes. CREATOR
 * rebuilds instances from that stream. Every field also has a plain getter and setter with no
 * validation.
 */
package com.calverex.fitment.outlet.view.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceDetailBean implements Parcelable, Cloneable {
    /**
     * Parcelable classes must expose this static CREATOR so a Parcel can rebuild instances;
     * newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<DeviceDetailBean> CREATOR = new Parcelable.Creator<DeviceDetailBean>() {
        @Override
        public DeviceDetailBean createFromParcel(Parcel source) {
            return new DeviceDetailBean(source);
        }

        @Override
        public DeviceDetailBean[] newArray(int size) {
            return new DeviceDetailBean[size];
        }
    };
    private String address;
    private int configStatus;
    private String configUrl;
    private String deviceId;
    private String deviceName;
    private String icon;
    private String point;
    private String productId;
    private String productName;
    private int submitStatus;
    /**
     * Both flags are written to the parcel, so their values survive a round trip just like the
     * data fields.
     */
    private boolean isConfig;
    private boolean isChoose;

    /**
     * Leaves strings null, ints 0 and flags false until setters fill them.
     */
    public DeviceDetailBean() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public String getAddress() {
        return this.address;
    }

    public int getConfigStatus() {
        return this.configStatus;
    }

    public String getConfigUrl() {
        return this.configUrl;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getPoint() {
        return this.point;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public int getSubmitStatus() {
        return this.submitStatus;
    }

    public boolean isChoose() {
        return this.isChoose;
    }

    public boolean isConfig() {
        return this.isConfig;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChoose(boolean choose) {
        this.isChoose = choose;
    }

    public void setConfig(boolean config) {
        this.isConfig = config;
    }

    public void setConfigStatus(int configStatus) {
        this.configStatus = configStatus;
    }

    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. A Parcel
        // stores no field names, so changing one side only shifts every later value.
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.icon);
        dest.writeString(this.address);
        dest.writeInt(this.configStatus);
        dest.writeInt(this.submitStatus);
        dest.writeString(this.configUrl);
        dest.writeString(this.point);
        // Each boolean is stored as one byte, so isConfig true writes 1 and false writes 0.
        dest.writeByte(this.isConfig ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in write order. For example, the first string is always deviceId, and the seventh and
     * eighth values are the ints configStatus then submitStatus.
     */
    protected DeviceDetailBean(Parcel in) {
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.productId = in.readString();
        this.productName = in.readString();
        this.icon = in.readString();
        this.address = in.readString();
        this.configStatus = in.readInt();
        this.submitStatus = in.readInt();
        this.configUrl = in.readString();
        this.point = in.readString();
        // Any nonzero byte reads back as true.
        this.isConfig = in.readByte() != 0;
        this.isChoose = in.readByte() != 0;
    }
}
