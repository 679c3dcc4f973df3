/*
 * Holds network-setup data for one product pid: a wired flag and four zig-prefixed strings
 * (zigTitle, zigTip, zigTipIconUrl, zigAddBtText). Each field is stored and returned as given.
 * There are no defaults beyond null for the strings and false for wired.
 */
package com.calverex.fitment.sdk.api.model.bean;

public class ProductNetworkConfig {
    private String pid;
    private boolean wired;
    private String zigAddBtText;
    private String zigTip;
    private String zigTipIconUrl;
    private String zigTitle;

    public String getPid() {
        return this.pid;
    }

    public String getZigAddBtText() {
        return this.zigAddBtText;
    }

    public String getZigTip() {
        return this.zigTip;
    }

    public String getZigTipIconUrl() {
        return this.zigTipIconUrl;
    }

    public String getZigTitle() {
        return this.zigTitle;
    }

    public boolean isWired() {
        return this.wired;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setWired(boolean wired) {
        this.wired = wired;
    }

    public void setZigAddBtText(String zigAddBtText) {
        this.zigAddBtText = zigAddBtText;
    }

    public void setZigTip(String zigTip) {
        this.zigTip = zigTip;
    }

    public void setZigTipIconUrl(String zigTipIconUrl) {
        this.zigTipIconUrl = zigTipIconUrl;
    }

    public void setZigTitle(String zigTitle) {
        this.zigTitle = zigTitle;
    }
}
