package com.zenlanex.smart.gzlminiapp.core.view;

import androidx.lifecycle.MutableLiveData;

import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig;

/** The page an embedded mini-app shows: its id, path and config. */
public class GZLPageViewModel {
    private final MutableLiveData<MiniAppPageConfig> pageConfig = new MutableLiveData<>();
    private String pageId;
    private String pagePath;

    public MutableLiveData<MiniAppPageConfig> getPageConfig() {
        return pageConfig;
    }

    /** The navigation (the page's config) that the navigation bar follows. */
    public MutableLiveData<MiniAppPageConfig> getNavigatorLiveData() {
        return pageConfig;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }
}
