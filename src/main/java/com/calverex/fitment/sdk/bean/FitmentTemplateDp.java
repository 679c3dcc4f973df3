/*
 * Maps a template data point to a virtual device and an optional FitmentSubDeviceValue. The object
 * can be sent through a Parcel or deep-copied with clone. The Parcel constructor and writeToParcel
 * walk the twelve fields in one fixed order, writing the sub-device value as a nested Parcelable.
 * clone shares the immutable strings and rebuilds the nested value through a parcel, so the copy
 * and the original can be changed independently.
 */
package com.calverex.fitment.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FitmentTemplateDp implements Parcelable, Cloneable {
    private String subDeviceName;
    private String subDeviceType;
    private String virtualDeviceName; // 虚拟设备名称
    private String virtualDeviceCode; // 虚拟设备编码

    private String virtualDeviceType; //虚拟设备类型

    private String productId; // product id

    /**
     * Int with no check; it is 0 when unset and separate from the type inside
     * fitmentSubDeviceValue.
     */
    private int type;
    /**
     * May be null: writeParcelable writes a null marker that reads back as null, and clone skips
     * copying it.
     */
    private FitmentSubDeviceValue fitmentSubDeviceValue;

    private String virtualId;  //虚拟设备ID
    private String dpId;
    private String deviceId;
    /**
     * Kept apart from subDeviceName; nothing here fills one from the other.
     */
    private String defaultSubDeviceName;

    public static final Creator<FitmentTemplateDp> CREATOR = new Creator<FitmentTemplateDp>() {
        @Override
        public FitmentTemplateDp createFromParcel(Parcel in) {
            return new FitmentTemplateDp(in);
        }

        @Override
        public FitmentTemplateDp[] newArray(int size) {
            return new FitmentTemplateDp[size];
        }
    };

    public FitmentTemplateDp() {
    }

    /**
     * Must read in the order writeToParcel writes. The nested value needs FitmentSubDeviceValue's
     * class loader so that its CREATOR can be found.
     */
    protected FitmentTemplateDp(Parcel in) {
        subDeviceName = in.readString();
        subDeviceType = in.readString();
        virtualDeviceName = in.readString();
        virtualDeviceCode = in.readString();
        virtualDeviceType = in.readString();
        productId = in.readString();
        type = in.readInt();
        fitmentSubDeviceValue = in.readParcelable(FitmentSubDeviceValue.class.getClassLoader());
        virtualId = in.readString();
        dpId = in.readString();
        deviceId = in.readString();
        defaultSubDeviceName = in.readString();
    }

    public String getDefaultSubDeviceName() {
        return defaultSubDeviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDpId() {
        return dpId;
    }

    public FitmentSubDeviceValue getFitmentSubDeviceValue() {
        return fitmentSubDeviceValue;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubDeviceName() {
        return subDeviceName;
    }

    public String getSubDeviceType() {
        return subDeviceType;
    }

    public int getType() {
        return type;
    }

    public String getVirtualDeviceCode() {
        return virtualDeviceCode;
    }

    public String getVirtualDeviceName() {
        return virtualDeviceName;
    }

    public String getVirtualDeviceType() {
        return virtualDeviceType;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public void setDefaultSubDeviceName(String defaultSubDeviceName) {
        this.defaultSubDeviceName = defaultSubDeviceName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setFitmentSubDeviceValue(FitmentSubDeviceValue fitmentSubDeviceValue) {
        this.fitmentSubDeviceValue = fitmentSubDeviceValue;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSubDeviceName(String subDeviceName) {
        this.subDeviceName = subDeviceName;
    }

    public void setSubDeviceType(String subDeviceType) {
        this.subDeviceType = subDeviceType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVirtualDeviceCode(String virtualDeviceCode) {
        this.virtualDeviceCode = virtualDeviceCode;
    }

    public void setVirtualDeviceName(String virtualDeviceName) {
        this.virtualDeviceName = virtualDeviceName;
    }

    public void setVirtualDeviceType(String virtualDeviceType) {
        this.virtualDeviceType = virtualDeviceType;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subDeviceName);
        dest.writeString(subDeviceType);
        dest.writeString(virtualDeviceName);
        dest.writeString(virtualDeviceCode);
        dest.writeString(virtualDeviceType);
        dest.writeString(productId);
        dest.writeInt(type);
        dest.writeParcelable(fitmentSubDeviceValue, flags);
        dest.writeString(virtualId);
        dest.writeString(dpId);
        dest.writeString(deviceId);
        dest.writeString(defaultSubDeviceName);
    }

    @Override
    public FitmentTemplateDp clone() {
        try {
            FitmentTemplateDp copy = (FitmentTemplateDp) super.clone();
            if (fitmentSubDeviceValue != null) {
                // The nested value is copied through a parcel so the clone does not share it.
                Parcel parcel = Parcel.obtain();
                try {
                    // A plain write with flags 0, then a rewind to position 0, so the read starts
                    // at the data just written.
                    parcel.writeParcelable(fitmentSubDeviceValue, 0);
                    parcel.setDataPosition(0);
                    copy.fitmentSubDeviceValue =
                            parcel.readParcelable(FitmentSubDeviceValue.class.getClassLoader());
                } finally {
                    // recycle in finally returns the parcel to its pool even if the read throws.
                    parcel.recycle();
                }
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Unreachable, since the class implements Cloneable.
            throw new AssertionError();
        }
    }
}
