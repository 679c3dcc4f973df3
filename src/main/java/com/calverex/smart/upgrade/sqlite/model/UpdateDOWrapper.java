/*
 * Holds one offered upgrade's version, download url, description and upgrade type through plain
 * getters and setters. UpdateConfirm uses the version as the dialog title, the description as its
 * message and the url as the download.
 */
package com.calverex.smart.upgrade.sqlite.model;

/**
 * An app upgrade on offer, as stored (JSON) under "updateDOWrapper".
 */
public class UpdateDOWrapper {
    private String version;
    private String url;
    private String desc;
    /**
     * Stays 0 when never set.
     */
    private int upgradeType;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }
}
