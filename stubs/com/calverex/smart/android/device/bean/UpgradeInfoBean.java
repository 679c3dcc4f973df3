// Stand-in for the device SDK's UpgradeInfoBean (outside code, members as the app calls them).
package com.calverex.smart.android.device.bean;

public class UpgradeInfoBean {
    private int controlType;
    private int upgradeStatus;
    private String version;
    private String currentVersion;
    private int timeout;
    private int upgradeType;
    private int type;
    private String typeDesc;
    private long lastUpgradeTime;
    private long firmwareDeployTime;
    private long fileSize;
    private String upgradingDesc;
    private String downloadingDesc;
    private String url;
    private String md5;
    private String desc;

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public long getLastUpgradeTime() {
        return lastUpgradeTime;
    }

    public void setLastUpgradeTime(long lastUpgradeTime) {
        this.lastUpgradeTime = lastUpgradeTime;
    }

    public long getFirmwareDeployTime() {
        return firmwareDeployTime;
    }

    public void setFirmwareDeployTime(long firmwareDeployTime) {
        this.firmwareDeployTime = firmwareDeployTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUpgradingDesc() {
        return upgradingDesc;
    }

    public void setUpgradingDesc(String upgradingDesc) {
        this.upgradingDesc = upgradingDesc;
    }

    public String getDownloadingDesc() {
        return downloadingDesc;
    }

    public void setDownloadingDesc(String downloadingDesc) {
        this.downloadingDesc = downloadingDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
