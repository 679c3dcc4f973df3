/*
 * Holds one work position's device data (ids, names, location, category, dp check list,
 * sub-devices and preset dp values) and carries it between Android components through Parcelable.
 * writeToParcel writes the fields, and either the protected Parcel constructor (reached through
 * CREATOR) or readFromParcel reads them back, so all three must keep the same field order and
 * types. equals and hashCode use deviceId alone. clone gives a copy with new lists in its four
 * list fields, and each sub-device and preset dp entry is cloned one by one, so editing the copy's
 * lists leaves the source untouched.
 */
package com.calverex.fitment.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calverex.fitment.interior.bean.PresetDpValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 工位实体类
 */
public class ThingFitmentPositionBean implements Parcelable, Cloneable {

    /**
     * Android's Parcel API uses this factory to rebuild instances. createFromParcel hands off to
     * the protected constructor, so the field order is set there and in writeToParcel.
     */
    public static final Creator<ThingFitmentPositionBean> CREATOR = new Creator<ThingFitmentPositionBean>() {
        @Override
        public ThingFitmentPositionBean createFromParcel(Parcel source) {
            return new ThingFitmentPositionBean(source);
        }

        @Override
        public ThingFitmentPositionBean[] newArray(int size) {
            return new ThingFitmentPositionBean[size];
        }
    };

    private String positionId;

    private String positionName;

    private String deviceId;

    // 设备名称
    private String deviceName;

    // 产品pid
    private String productId;

    // 自定义工位设备名称
    private String customDeviceName;
    // 位置
    private String placeDetail;
    // 区域名称
    private String areaName;
    // 工位图标
    private String icon;
    // 工位分类
    private String category;
    // 工位分类
    private List<String> categorys;
    // 工位分类编码
    private String categoryCode;
    // dp配置
    private List<String> checkList;
    // 网络配置
    private String networkConfig;
    // 子设备列表
    private List<FitmentTemplateDp> subDevices;
    // 原设备id。复制表示复制源设备id
    private String originDeviceId;

    // 设备巡检功能
    private int checkRepair;
    // 设备维修状态
    private int deviceRepairStatus;
    // 设备复制状态
    private int deviceCopyStatus;

    // 设备预设dp列表
    private List<PresetDpValue> presetDpValues;
    // dp动态差异化内容读取
    private boolean dpTrigger;
    // 关联网关id
    private String gatewayId;

    /**
     * checkProductType compares against this field. It is also the last string in the parcel, just
     * before the preset dp list.
     */
    private String productType;

    /**
     * Every field starts as null, 0 or false, and the lists stay null until a setter fills them.
     */
    public ThingFitmentPositionBean() {
    }

    /**
     * Returns true only when this bean has a non-empty productType equal to the argument. An unset
     * or empty own value gives false even for an empty argument. Examples: own "x" with argument
     * "x" gives true, own "" with argument "" gives false, and own "x" with argument null gives
     * false.
     */
    public boolean checkProductType(String productType) {
        if (TextUtils.isEmpty(this.productType)) {
            return false;
        } else {
            return TextUtils.equals(this.productType, productType);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field by reference. Shared strings and ints are harmless, but
        // the lists would also be shared, so the following steps replace them in the copy.
        ThingFitmentPositionBean deviceBean = (ThingFitmentPositionBean) super.clone();

        // The elements are strings and need no copying, so a new list with the same elements is
        // enough. A null list stays null in the copy.
        if (categorys != null) deviceBean.categorys = new ArrayList<>(categorys);
        if (checkList != null) deviceBean.checkList = new ArrayList(checkList);

        // Sub-devices are mutable beans, so each one is cloned into the copy's own list, and
        // editing a copied FitmentTemplateDp does not reach the source.
        if (subDevices != null) {
            deviceBean.subDevices = new ArrayList();
            for (FitmentTemplateDp dp : subDevices) {
                FitmentTemplateDp copy = dp.clone();
                deviceBean.subDevices.add(copy);
            }
        }

        // Preset dp values get the same per-element clone, so the copy's entries are independent
        // objects.
        if (presetDpValues != null) {
            deviceBean.presetDpValues = new ArrayList();
            for (PresetDpValue dp : presetDpValues) {
                PresetDpValue copy = dp.clone();
                deviceBean.presetDpValues.add(copy);
            }
        }

        return deviceBean;
    }

    @Override
    public boolean equals(Object o) {
        // Equality looks only at deviceId. Two positions with different positionId or name but the
        // same device compare equal, and two beans whose deviceId is null are also equal, which
        // affects list contains or remove and hash sets.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThingFitmentPositionBean that = (ThingFitmentPositionBean) o;
        return TextUtils.equals(deviceId, that.deviceId);
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals uses, so equal beans land in the same bucket. A null
        // deviceId hashes the same way every time.
        return Objects.hash(deviceId);
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: readFromParcel and the Parcel constructor read in exactly
        // this sequence, so adding, removing or moving a field means changing all three places.
        // networkConfig comes right after areaName, not in declaration order. dpTrigger is not
        // written, so a bean rebuilt from a parcel has dpTrigger false.
        dest.writeString(this.positionId);
        dest.writeString(this.positionName);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.productId);
        dest.writeString(this.placeDetail);
        dest.writeString(this.areaName);
        dest.writeString(this.networkConfig);
        dest.writeString(this.customDeviceName);
        dest.writeString(this.icon);
        dest.writeString(this.category);
        // A null list is written as a marker, and createStringArrayList reads it back as null.
        dest.writeStringList(this.categorys);
        dest.writeString(this.categoryCode);
        dest.writeStringList(this.checkList);
        // Each sub-device is flattened through FitmentTemplateDp's own Parcelable code. A null
        // list comes back as null from createTypedArrayList.
        dest.writeTypedList(this.subDevices);
        dest.writeString(this.originDeviceId);
        dest.writeInt(this.checkRepair);
        dest.writeInt(this.deviceRepairStatus);
        dest.writeInt(this.deviceCopyStatus);
        dest.writeString(this.gatewayId);
        dest.writeString(productType);
        // The reader always creates a list before calling readList, so a presetDpValues that was
        // null here comes back as an empty list, not null.
        dest.writeList(this.presetDpValues);
    }

    /**
     * Refills an existing instance in the same sequence the constructor uses. Any change to
     * writeToParcel must be mirrored here and in the constructor, or values land in the wrong
     * fields.
     */
    public void readFromParcel(Parcel source) {
        this.positionId = source.readString();
        this.positionName = source.readString();
        this.deviceId = source.readString();
        this.deviceName = source.readString();
        this.productId = source.readString();
        this.placeDetail = source.readString();
        this.areaName = source.readString();
        this.networkConfig = source.readString();
        this.customDeviceName = source.readString();
        this.icon = source.readString();
        this.category = source.readString();
        this.categorys = source.createStringArrayList();
        this.categoryCode = source.readString();
        this.checkList = source.createStringArrayList();
        this.subDevices = source.createTypedArrayList(FitmentTemplateDp.CREATOR);
        this.originDeviceId = source.readString();
        this.checkRepair = source.readInt();
        this.deviceRepairStatus = source.readInt();
        this.deviceCopyStatus = source.readInt();
        this.gatewayId = source.readString();
        this.productType = source.readString();
        // The list is created first because readList appends into the list it is given. The class
        // loader lets the element class be found while unmarshalling.
        this.presetDpValues = new ArrayList<>();
        source.readList(this.presetDpValues, PresetDpValue.class.getClassLoader());
    }

    /**
     * Reached through CREATOR and reads in writeToParcel's order. Anything not in the parcel keeps
     * its default, so dpTrigger is false.
     */
    protected ThingFitmentPositionBean(Parcel in) {
        this.positionId = in.readString();
        this.positionName = in.readString();
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.productId = in.readString();
        this.placeDetail = in.readString();
        this.areaName = in.readString();
        this.networkConfig = in.readString();
        this.customDeviceName = in.readString();
        this.icon = in.readString();
        this.category = in.readString();
        this.categorys = in.createStringArrayList();
        this.categoryCode = in.readString();
        this.checkList = in.createStringArrayList();
        this.subDevices = in.createTypedArrayList(FitmentTemplateDp.CREATOR);
        this.originDeviceId = in.readString();
        this.checkRepair = in.readInt();
        this.deviceRepairStatus = in.readInt();
        this.deviceCopyStatus = in.readInt();
        this.gatewayId = in.readString();
        this.productType = in.readString();
        this.presetDpValues = new ArrayList<>();
        in.readList(this.presetDpValues, PresetDpValue.class.getClassLoader());
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPlaceDetail() {
        return placeDetail;
    }

    public void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isDpTrigger() {
        return dpTrigger;
    }

    public void setDpTrigger(boolean dpTrigger) {
        this.dpTrigger = dpTrigger;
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

    /**
     * Returns the stored list itself, so a caller's edits change this bean. clone is the way to
     * get a detached copy.
     */
    public List<String> getCheckList() {
        return checkList;
    }

    /**
     * Keeps the caller's list by reference without copying it.
     */
    public void setCheckList(List<String> checkList) {
        this.checkList = checkList;
    }

    public String getNetworkConfig() {
        return networkConfig;
    }

    public void setNetworkConfig(String networkConfig) {
        this.networkConfig = networkConfig;
    }

    public String getCustomDeviceName() {
        return customDeviceName;
    }

    public void setCustomDeviceName(String customDeviceName) {
        this.customDeviceName = customDeviceName;
    }

    /**
     * Hands out the live list of sub-devices; changing it or its elements changes this bean.
     */
    public List<FitmentTemplateDp> getSubDevices() {
        return subDevices;
    }

    public void setSubDevices(List<FitmentTemplateDp> subDevices) {
        this.subDevices = subDevices;
    }

    public int getCheckRepair() {
        return checkRepair;
    }

    public void setCheckRepair(int checkRepair) {
        this.checkRepair = checkRepair;
    }

    public int getDeviceRepairStatus() {
        return deviceRepairStatus;
    }

    public void setDeviceRepairStatus(int deviceRepairStatus) {
        this.deviceRepairStatus = deviceRepairStatus;
    }

    public String getOriginDeviceId() {
        return originDeviceId;
    }

    public void setOriginDeviceId(String originDeviceId) {
        this.originDeviceId = originDeviceId;
    }

    public int getDeviceCopyStatus() {
        return deviceCopyStatus;
    }

    public void setDeviceCopyStatus(int deviceCopyStatus) {
        this.deviceCopyStatus = deviceCopyStatus;
    }

    public List<String> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<String> categorys) {
        this.categorys = categorys;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * After a parcel round trip this is at least an empty list. On a bean built with the no-arg
     * constructor it stays null until set.
     */
    public List<PresetDpValue> getPresetDpValues() {
        return presetDpValues;
    }

    public void setPresetDpValues(List<PresetDpValue> presetDpValues) {
        this.presetDpValues = presetDpValues;
    }

}
