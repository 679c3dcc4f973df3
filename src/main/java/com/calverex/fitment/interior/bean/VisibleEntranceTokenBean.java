package com.calverex.fitment.interior.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Keep stops the shrinker from removing or renaming this class and its members, so field and
 * method names stay as written for any reflection-based mapping.
 */
@Keep
public class VisibleEntranceTokenBean {
    private List<InstallInfo> installInfos;

    /**
     * Keep covers only the class it marks, so this nested class carries its own annotation.
     * Without it, the shrinker could rename or remove InstallInfo and its members.
     */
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

        public void setA(String str) {
            this.a = str;
        }

        public void setAuthKey(String str) {
            this.authKey = str;
        }

        public void setInstallLocation(String str) {
            this.installLocation = str;
        }

        public void setKey(String str) {
            this.key = str;
        }

        public void setPid(String str) {
            this.pid = str;
        }

        public void setProjectId(String str) {
            this.projectId = str;
        }

        public void setQrCode(String str) {
            this.qrCode = str;
        }

        public void setT(String str) {
            this.t = str;
        }

        public void setUuid(String str) {
            this.uuid = str;
        }

        public void setVendor(String str) {
            this.vendor = str;
        }
    }

    /**
     * Returns the stored list itself, or null when never set.
     */
    public List<InstallInfo> getInstallInfos() {
        return this.installInfos;
    }

    public void setInstallInfos(List<InstallInfo> list) {
        this.installInfos = list;
    }
}
