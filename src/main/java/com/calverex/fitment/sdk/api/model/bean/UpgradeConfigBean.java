/*
 * Holds a firmware upgrade configuration for one product id: type, target version, download
 * location, checksum, file size and two int codes, plus an MCU support flag that starts as true.
 */
package com.calverex.fitment.sdk.api.model.bean;

public class UpgradeConfigBean {
    private String pid;
    private String type;
    private String upgradeVersion;
    private String url;
    private String md5;
    /**
     * The file size is kept as text, unlike the long fileSize in ThingFitmentUpgradeInfoBean.
     */
    private String fileSize;
    private int upgradeType;
    private int upgradeCode;
    /**
     * Boxed and defaulting to true, so it reads true until changed; after setHasSupportMcu(null)
     * the getter returns null, which throws if unboxed.
     */
    private Boolean hasSupportMcu = true;

    public String getFileSize() {
        return fileSize;
    }

    public Boolean getHasSupportMcu() {
        return hasSupportMcu;
    }

    public String getMd5() {
        return md5;
    }

    public String getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public int getUpgradeCode() {
        return upgradeCode;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getUpgradeVersion() {
        return upgradeVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setHasSupportMcu(Boolean hasSupportMcu) {
        this.hasSupportMcu = hasSupportMcu;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpgradeCode(int upgradeCode) {
        this.upgradeCode = upgradeCode;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public void setUpgradeVersion(String upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints eight fields and leaves out hasSupportMcu, so this output never shows the MCU
        // flag.
        return "UpgradeConfigBean{" +
                "pid='" + pid + '\'' +
                ", type='" + type + '\'' +
                ", upgradeVersion='" + upgradeVersion + '\'' +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", upgradeType=" + upgradeType +
                ", upgradeCode=" + upgradeCode +
                '}';
    }
}
