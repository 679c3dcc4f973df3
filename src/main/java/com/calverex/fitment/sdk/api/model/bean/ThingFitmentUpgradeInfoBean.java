/*
 * Describes one firmware upgrade: target and current versions, firmware type, package location,
 * checksum, size, timeout, two timestamps, descriptive texts and three int codes for upgrade type,
 * control type and status. The public constants give names to values for those codes, but the
 * groups reuse numbers. 0 means remind, no control and default status at once, so a bare int says
 * nothing unless you know which field it came from. No setter checks its argument, so any int can
 * be stored in each code field.
 */
package com.calverex.fitment.sdk.api.model.bean;

public class ThingFitmentUpgradeInfoBean {
    /**
     * 提醒升级
     */
    public static final int UPGRADE_TYPE_REMIND = 0;
    /**
     * 可以控制
     */
    public static final int UPGRADE_CAN_CONTROL = 1;
    /**
     * 强制升级
     */
    public static final int UPGRADE_TYPE_FORCED = 2;
    /**
     * 升级检测
     */
    public static final int UPGRADE_TYPE_CHECKING = 3;
    /**
     * 无需控制
     */
    public static final int UPGRADE_NOT_CONTROL = 0;
    /**
     * 默认状态
     */
    public static final int UPGRADE_STATUS_DEFAULT = 0;
    /**
     * 准备升级
     */
    public static final int UPGRADE_STATUS_READY = 1;
    /**
     * 升级中
     */
    public static final int UPGRADE_STATUS_UPGRADING = 2;
    /**
     * 发送升级命令
     */
    public static final int UPGRADE_STAUS_COMMAND_SEND = 5;

    /**
     * 升级最后时间
     */
    private long lastUpgradeTime;
    /**
     * 升级状态 (UPGRADE_STATUS_DEFAULT/UPGRADE_STATUS_READY/UPGRADE_STATUS_UPGRADING)
     */
    private int upgradeStatus;
    /**
     * 当前版本
     */
    private String currentVersion;
    /**
     * 描述
     */
    private String typeDesc;
    /**
     * 固件类型
     */
    private int type;
    /**
     * 版本
     */
    private String version;
    /**
     * md5
     */
    private String md5;
    /**
     * 下载描述
     */
    private String downloadingDesc;
    /**
     * 超时时间
     */
    private int timeout;
    /**
     * 文件大小
     */
    private long fileSize;
    /**
     * 升级地址
     */
    private String url;
    /**
     * 升级描述
     */
    private String upgradingDesc;
    /**
     * 支持升级的状态
     */
    private int controlType;
    /**
     * 升级类型
     */
    private int upgradeType;
    /**
     * 发布升级包时间
     */
    private long firmwareDeployTime;

    /**
     * 操作类型
     */
    public int getControlType() {
        // UPGRADE_CAN_CONTROL (1) and UPGRADE_NOT_CONTROL (0) are the constants whose names match
        // this field, but the class never checks the value.
        return controlType;
    }

    /**
     * 当前版本
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    /**
     * 下载描述
     */
    public String getDownloadingDesc() {
        return downloadingDesc;
    }

    /**
     * 文件大小
     */
    public long getFileSize() {
        // A long here, while UpgradeConfigBean keeps its file size as a String, so moving a size
        // between the two needs a conversion.
        return fileSize;
    }

    /**
     * 打包时间
     */
    public long getFirmwareDeployTime() {
        return firmwareDeployTime;
    }

    /**
     * 上次升级时间
     */
    public long getLastUpgradeTime() {
        // Both timestamps are plain longs; this class fixes no unit or epoch, and an unset one
        // reads back as 0.
        return lastUpgradeTime;
    }

    /**
     * md5
     */
    public String getMd5() {
        // Returns the checksum text exactly as set; the class neither computes nor compares it.
        return md5;
    }

    /**
     * 超时时间
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * 固件类型
     */
    public int getType() {
        return type;
    }

    /**
     * 固件类型描述
     */
    public String getTypeDesc() {
        return typeDesc;
    }

    /**
     * 升级状态 (UPGRADE_STATUS_DEFAULT/UPGRADE_STATUS_READY/UPGRADE_STATUS_UPGRADING)
     */
    public int getUpgradeStatus() {
        // The field comment lists three states, but UPGRADE_STAUS_COMMAND_SEND (5) is also
        // defined, and nothing here limits the stored value to these four.
        return upgradeStatus;
    }

    /**
     * 升级类型
     */
    public int getUpgradeType() {
        // The UPGRADE_TYPE_* constants 0, 2 and 3 carry the same numbers as APP_NOTIFY, APP_FORCE
        // and APP_CHECK in the UpgradeType annotation, where 1 is HARDWARE_SILENCE.
        return upgradeType;
    }

    /**
     * 升级中描述
     */
    public String getUpgradingDesc() {
        return upgradingDesc;
    }

    /**
     * 下载地址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 版本
     */
    public String getVersion() {
        return version;
    }

    /**
     * 操作类型
     */
    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    /**
     * 当前版本
     */
    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * 下载描述
     */
    public void setDownloadingDesc(String downloadingDesc) {
        this.downloadingDesc = downloadingDesc;
    }

    /**
     * 文件大小
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * 打包时间
     */
    public void setFirmwareDeployTime(long firmwareDeployTime) {
        this.firmwareDeployTime = firmwareDeployTime;
    }

    /**
     * 上次升级时间
     */
    public void setLastUpgradeTime(long lastUpgradeTime) {
        this.lastUpgradeTime = lastUpgradeTime;
    }

    /**
     * md5
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * 超时时间
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * 固件类型
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 固件类型描述
     */
    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    /**
     * 升级状态 (UPGRADE_STATUS_DEFAULT/UPGRADE_STATUS_READY/UPGRADE_STATUS_UPGRADING)
     */
    public void setUpgradeStatus(int upgradeStatus) {
        // Stores the int as given, so a caller can pass 5 or any value outside the defined
        // constants.
        this.upgradeStatus = upgradeStatus;
    }

    /**
     * 升级类型
     */
    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    /**
     * 升级中描述
     */
    public void setUpgradingDesc(String upgradingDesc) {
        this.upgradingDesc = upgradingDesc;
    }

    /**
     * 下载地址
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 版本
     */
    public void setVersion(String version) {
        this.version = version;
    }


}
