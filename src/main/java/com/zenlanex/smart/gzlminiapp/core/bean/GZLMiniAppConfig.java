/*
 * Holds a mini-app's parsed config: the entry page path, the page configs, the function apps of
 * its functional pages, a JSON object of what to prefetch, and a custom-theme flag. It is a plain
 * holder with getters and setters and no checks. The setters store the given maps and objects as
 * they are, so the caller and the config share them.
 */
package com.zenlanex.smart.gzlminiapp.core.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A mini-app's config (its package's app-config.json): the entry page, the pages by path, the
 * function apps of its functional pages by tag, what to prefetch, whether it themes itself.
 */
public class GZLMiniAppConfig {
    /**
     * Starts as an empty string rather than null, so a config without an entry page gives an empty
     * path.
     */
    private String entryPagePath = "";
    /**
     * Both maps start empty, so reading pages or functional pages gives null only if a setter was
     * passed null.
     */
    private Map<String, MiniAppPageConfig> pages = new HashMap<>();
    private Map<String, FunctionalPage> functionalPages = new HashMap<>();
    /**
     * Stays null until a prefetch object is set.
     */
    private JSONObject preFetch;
    private boolean customTheme;

    /** A function app that a functional page of the mini-app loads. */
    public static class FunctionalPage {
        private String appId;
        private String entryCode;
        /**
         * Is 0 when the config does not set it.
         */
        private int versionType;
        private String strategy;

        public String getAppId() { return appId; }
        public void setAppId(String appId) { this.appId = appId; }
        public String getEntryCode() { return entryCode; }
        public void setEntryCode(String entryCode) { this.entryCode = entryCode; }
        public int getVersionType() { return versionType; }
        public void setVersionType(int versionType) { this.versionType = versionType; }
        public String getStrategy() { return strategy; }
        public void setStrategy(String strategy) { this.strategy = strategy; }
    }

    public String getEntryPagePath() { return entryPagePath; }
    public void setEntryPagePath(String entryPagePath) { this.entryPagePath = entryPagePath; }
    public Map<String, MiniAppPageConfig> getPages() { return pages; }
    public void setPages(Map<String, MiniAppPageConfig> pages) { this.pages = pages; }
    public Map<String, FunctionalPage> getFunctionalPages() { return functionalPages; }
    public void setFunctionalPages(Map<String, FunctionalPage> functionalPages) { this.functionalPages = functionalPages; }
    public JSONObject getPreFetch() { return preFetch; }
    public void setPreFetch(JSONObject preFetch) { this.preFetch = preFetch; }
    public boolean isCustomTheme() { return customTheme; }
    public void setCustomTheme(boolean customTheme) { this.customTheme = customTheme; }
}
