/*
 * Describes a sub-device's product, brand, type, names and remote id as a Parcelable value. The
 * Parcel constructor and writeToParcel must handle the eight fields in the same order, because a
 * parcel carries no field names. FitmentTemplateDp embeds this value and copies it through a
 * parcel, so both methods must stay in step.
 */
package com.calverex.fitment.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FitmentSubDeviceValue implements Parcelable {

    private String productId;
    private long brandId;
    /**
     * Plain int with no range check; it is 0 when unset.
     */
    private int type;
    private String brandName;
    private String devName;
    private String iptvType;
    private String remoteId;
    private String devTypeId;
    /**
     * Android finds this static field by name to unparcel the class; newArray returns an array of
     * nulls.
     */
    public static final Creator<FitmentSubDeviceValue> CREATOR = new Creator<FitmentSubDeviceValue>() {
        @Override
        public FitmentSubDeviceValue createFromParcel(Parcel in) {
            return new FitmentSubDeviceValue(in);
        }

        @Override
        public FitmentSubDeviceValue[] newArray(int size) {
            return new FitmentSubDeviceValue[size];
        }
    };

    /**
     * Leaves the strings null and the numbers 0, ready for filling through the setters.
     */
    public FitmentSubDeviceValue(){}

    /**
     * Read order must match writeToParcel exactly: one string, one long, one int, then five
     * strings. Reading any field out of turn shifts every later one.
     */
    protected FitmentSubDeviceValue(Parcel in) {
        productId = in.readString();
        brandId = in.readLong();
        type = in.readInt();
        brandName = in.readString();
        devName = in.readString();
        iptvType = in.readString();
        remoteId = in.readString();
        devTypeId = in.readString();
    }

    public long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevTypeId() {
        return devTypeId;
    }

    public String getIptvType() {
        return iptvType;
    }

    public String getProductId() {
        return productId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public int getType() {
        return type;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevTypeId(String devTypeId) {
        this.devTypeId = devTypeId;
    }

    public void setIptvType(String iptvType) {
        this.iptvType = iptvType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeLong(brandId);
        dest.writeInt(type);
        dest.writeString(brandName);
        dest.writeString(devName);
        dest.writeString(iptvType);
        dest.writeString(remoteId);
        dest.writeString(devTypeId);
    }

}
