/*
 * Carries a list of install entries, each a group of string fields such as project id, QR code,
 * uuid, vendor and key values, read and written through plain accessors.
 */
package com.calverex.fitment.interior.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VisibleEntranceTokenBean {
    /**
     * Stays null until setInstallInfos runs; getInstallInfos returns it without an empty-list
     * fallback.
     */
    private List<InstallInfo> installInfos;

    @Keep
    public static class InstallInfo {
        private String a;
        private String authKey;
        private String installLocation;
        private String key;
        private String pid;
        private String projectId;
        private String qrCode;
        private String t;
        private String uuid;
        private String vendor;

        public String getA() {
            return this.a;
        }

        public String getAuthKey() {
            return this.authKey;
        }

        public String getInstallLocation() {
            return this.installLocation;
        }

        public String getKey() {
            return this.key;
        }

        public String getPid() {
            return this.pid;
        }

        public String getProjectId() {
            return this.projectId;
        }

        public String getQrCode() {
            return this.qrCode;
        }

        public String getT() {
            return this.t;
        }

        public String getUuid() {
            return this.uuid;
        }

        public String getVendor() {
            return this.vendor;
        }

        public void setA(String a) {
            this.a = a;
        }

        public void setAuthKey(String authKey) {
            this.authKey = authKey;
        }

        public void setInstallLocation(String installLocation) {
            this.installLocation = installLocation;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setT(String t) {
            this.t = t;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }
    }

    public List<InstallInfo> getInstallInfos() {
        return this.installInfos;
    }

    /**
     * Stores the given list reference itself, so later edits to that list show through
     * getInstallInfos.
     */
    public void setInstallInfos(List<InstallInfo> installInfos) {
        this.installInfos = installInfos;
    }
}
