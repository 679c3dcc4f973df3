/*
 * Pairs a dp id with an untyped value, and makes the pair Parcelable for Android and shallowly
 * cloneable.
 */
package com.calverex.fitment.interior.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PresetDpValue implements Parcelable, Cloneable {
    private String dpId;
    private Object dpValue;

    public String getDpId() {
        return dpId;
    }

    public Object getDpValue() {
        return dpValue;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setDpValue(Object dpValue) {
        this.dpValue = dpValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the value, and the Parcel constructor must read them in that
        // same order; writeValue accepts only types Parcel can marshal and throws a
        // RuntimeException for others.
        dest.writeString(this.dpId);
        dest.writeValue(this.dpValue);
    }

    public PresetDpValue() {
    }

    protected PresetDpValue(Parcel in) {
        this.dpId = in.readString();
        // Uses this class's loader so that Parcelable or Serializable values can be resolved when
        // read back.
        this.dpValue = in.readValue(PresetDpValue.class.getClassLoader());
    }

    public static final Parcelable.Creator<PresetDpValue> CREATOR = new Parcelable.Creator<PresetDpValue>() {
        @Override
        public PresetDpValue createFromParcel(Parcel source) {
            return new PresetDpValue(source);
        }

        @Override
        public PresetDpValue[] newArray(int size) {
            return new PresetDpValue[size];
        }
    };

    @Override
    public PresetDpValue clone() {
        try {
            // Shallow copy: dpValue is shared between the original and the clone, and the catch
            // cannot run because the class implements Cloneable.
            return (PresetDpValue) super.clone();
        } catch (CloneNotSupportedException e) {
            //never
            throw new AssertionError();
        }
    }

}
