/*
 * Describes one sub-device entry of a template position: identifiers and names as strings, plus a
 * nested SubDeviceValue with brand, product and type data. TaskPositionRespBean lists these under
 * subDevices. Both classes are plain mutable beans whose accessors only store and return fields.
 * Until set, strings read null, numbers read 0, and subDeviceValue reads null.
 */
package com.calverex.fitment.interior.bean;

public class TaskTemplateDpRespBean {
    /**
     * This is a separate field from subDeviceName, and nothing here falls back from one to the
     * other. Code choosing a name to display has to pick between them itself.
     */
    private String defaultSubDeviceName;
    private String dpId;
    private String subDeviceName;
    private String subDeviceType;
    /**
     * Stays null until set, so check it before reading any SubDeviceValue getter.
     */
    private SubDeviceValue subDeviceValue;
    private String virtualDeviceCode;
    private String virtualDeviceName;
    private String virtualDeviceType;

    public String getDefaultSubDeviceName() {
        return this.defaultSubDeviceName;
    }

    public String getDpId() {
        return this.dpId;
    }

    public String getSubDeviceName() {
        return this.subDeviceName;
    }

    public String getSubDeviceType() {
        return this.subDeviceType;
    }

    public SubDeviceValue getSubDeviceValue() {
        return this.subDeviceValue;
    }

    public String getVirtualDeviceCode() {
        return this.virtualDeviceCode;
    }

    public String getVirtualDeviceName() {
        return this.virtualDeviceName;
    }

    public String getVirtualDeviceType() {
        return this.virtualDeviceType;
    }

    public void setDefaultSubDeviceName(String defaultSubDeviceName) {
        this.defaultSubDeviceName = defaultSubDeviceName;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setSubDeviceName(String subDeviceName) {
        this.subDeviceName = subDeviceName;
    }

    public void setSubDeviceType(String subDeviceType) {
        this.subDeviceType = subDeviceType;
    }

    public void setSubDeviceValue(SubDeviceValue subDeviceValue) {
        this.subDeviceValue = subDeviceValue;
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

    /**
     * Declared static, so it is built with new TaskTemplateDpRespBean.SubDeviceValue() and needs
     * no outer instance. This also lets reflective deserializers create it through its implicit
     * no-argument constructor.
     */
    public static class SubDeviceValue {
        /**
         * A long that reads 0 when never set. It is stored apart from brandName, with no link
         * between the two.
         */
        private long brandId;
        private String brandName;
        private String devName;
        private String devTypeId;
        private String iptvType;
        private String productId;
        private String remoteId;
        /**
         * An int that reads 0 when unset, so an absent value looks the same as an explicit 0.
         */
        private int type;

        public long getBrandId() {
            return this.brandId;
        }

        public String getBrandName() {
            return this.brandName;
        }

        public String getDevName() {
            return this.devName;
        }

        public String getDevTypeId() {
            return this.devTypeId;
        }

        public String getIptvType() {
            return this.iptvType;
        }

        public String getProductId() {
            return this.productId;
        }

        public String getRemoteId() {
            return this.remoteId;
        }

        public int getType() {
            return this.type;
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
    }
}
