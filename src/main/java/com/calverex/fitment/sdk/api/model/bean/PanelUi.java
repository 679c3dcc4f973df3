/*
 * Describes one panel UI package: identifiers (id, uiId, pid, originalPid), version strings, file
 * size and md5, an os code, phase and type text, two flags and a content string. Identity depends
 * on content alone, because equals and hashCode both ignore every other field. Two records for
 * different pids with the same content therefore count as one element in a HashSet or as one
 * HashMap key.
 */
package com.calverex.fitment.sdk.api.model.bean;

import android.text.TextUtils;

import java.util.Objects;

public class PanelUi {
    private String appRnVersion;
    private String content;
    private String fileMd5;
    private long fileSize;
    private long i18nTime;
    private long id;
    private String originalPid;
    private int os;
    private String phase;
    private String pid;
    private boolean rnBizPack;
    private boolean rnFind;
    private String type;
    private String ui;
    private String uiId;
    private String version;

    /**
     * Returns true for the same instance. Otherwise o must be a PanelUi or a subclass, and both
     * contents must be non-empty and equal. TextUtils.isEmpty treats null and "" alike, so two
     * distinct objects with empty or null content are never equal. For example, content "a"
     * against "a" gives true, while "" against "" gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PanelUi)) {
            return false;
        }
        PanelUi panelUi = (PanelUi) o;
        return (TextUtils.isEmpty(getContent()) || TextUtils.isEmpty(panelUi.getContent())) ? false : getContent().equals(panelUi.getContent());
    }

    public String getAppRnVersion() {
        return this.appRnVersion;
    }

    public String getContent() {
        return this.content;
    }

    public String getFileMd5() {
        return this.fileMd5;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public long getI18nTime() {
        return this.i18nTime;
    }

    public long getId() {
        return this.id;
    }

    public String getOriginalPid() {
        return this.originalPid;
    }

    public int getOs() {
        return this.os;
    }

    public String getPhase() {
        return this.phase;
    }

    public String getPid() {
        return this.pid;
    }

    public String getType() {
        return this.type;
    }

    public String getUi() {
        return this.ui;
    }

    public String getUiId() {
        return this.uiId;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Hashes content only, which keeps equal objects on equal hashes. Objects with null or empty
     * content still get a hash, but equals matches them only with themselves.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getContent());
    }

    public boolean isRnBizPack() {
        return this.rnBizPack;
    }

    public boolean isRnFind() {
        return this.rnFind;
    }

    public void setAppRnVersion(String appRnVersion) {
        this.appRnVersion = appRnVersion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setI18nTime(long i18nTime) {
        this.i18nTime = i18nTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOriginalPid(String originalPid) {
        this.originalPid = originalPid;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRnBizPack(boolean rnBizPack) {
        this.rnBizPack = rnBizPack;
    }

    public void setRnFind(boolean rnFind) {
        this.rnFind = rnFind;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public void setUiId(String uiId) {
        this.uiId = uiId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
