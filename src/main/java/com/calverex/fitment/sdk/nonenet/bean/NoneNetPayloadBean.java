/*
 * Bundles four boolean progress flags with their getters and setters. Three start false and
 * needDownloadOta starts true, so a fresh instance reports nothing cached and an OTA download
 * still due.
 */
package com.calverex.fitment.sdk.nonenet.bean;

public class NoneNetPayloadBean {
    /**
     * 本地是否有该设备的配置缓存
     */
    private boolean hasConfigDetailInCache = false;

    public boolean isHasConfigDetailInCache() {
        return hasConfigDetailInCache;
    }

    public void setHasConfigDetailInCache(boolean hasConfigDetailInCache) {
        this.hasConfigDetailInCache = hasConfigDetailInCache;
    }

    /**
     * 是否还需要再下载网关OTA包
     */
    private boolean needDownloadOta = true;

    public boolean isNeedDownloadOta() {
        return needDownloadOta;
    }

    public void setNeedDownloadOta(boolean needDownloadOta) {
        this.needDownloadOta = needDownloadOta;
    }

    /**
     * 本地是否已经缓存好面板包
     */
    private boolean completeCacheUiPanel = false;

    public boolean isCompleteCacheUiPanel() {
        return completeCacheUiPanel;
    }

    public void setCompleteCacheUiPanel(boolean completeCacheUiPanel) {
        this.completeCacheUiPanel = completeCacheUiPanel;
    }

    /**
     * 所有网关下的所有pid lua 文件都已经缓存了
     */
    private boolean completeCacheSubLuaFile = false;

    public boolean isCompleteCacheSubLuaFile() {
        return completeCacheSubLuaFile;
    }

    public void setCompleteCacheSubLuaFile(boolean completeCacheSubLuaFile) {
        this.completeCacheSubLuaFile = completeCacheSubLuaFile;
    }
}
