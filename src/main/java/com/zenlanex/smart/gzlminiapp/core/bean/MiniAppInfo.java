/*
 * Holds one mini-app's cloud info as a mutable bean. Each field starts unset (null, or 0 for
 * versionType) and changes only through its setter. The nested PagesDeclare carries the page
 * redirects as its own bean. InfoJob in the resource manager asks the cloud for it as a
 * MiniAppInfo and rejects one without a miniProgramId.
 */
package com.zenlanex.smart.gzlminiapp.core.bean;

/**
 * A mini-app's info from the cloud: id, name, icon, version (code and type: 0 release, 1 preview).
 */
public class MiniAppInfo {

    private String miniProgramId;
    private String miniProgramName;
    private String icon;
    /**
     * Kept as text, and nothing here parses or compares it.
     */
    private String versionCode;
    private int versionType;

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getMiniProgramName() {
        return miniProgramName;
    }

    public void setMiniProgramName(String miniProgramName) {
        this.miniProgramName = miniProgramName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    /**
     * Null until setPagesDeclare is called, so readers must check it before asking for redirects.
     */
    private PagesDeclare pagesDeclare;

    public PagesDeclare getPagesDeclare() {
        return pagesDeclare;
    }

    public void setPagesDeclare(PagesDeclare pagesDeclare) {
        this.pagesDeclare = pagesDeclare;
    }

    /** Pages the mini-app no longer has, redirected (old path -> new path). */
    public static class PagesDeclare {
        private java.util.Map<String, String> pagesRedirect;

        public java.util.Map<String, String> getPagesRedirect() {
            return pagesRedirect;
        }

        /**
         * Keeps the given map itself, so later changes to that map show through getPagesRedirect.
         */
        public void setPagesRedirect(java.util.Map<String, String> pagesRedirect) {
            this.pagesRedirect = pagesRedirect;
        }
    }
}
