package com.zenlanex.smart.gzlminiapp.core.view;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig;
import com.zenlanex.smart.gzlminiapp.core.utils.GZLMiniAppUtil;

/**
 * A mini-app page activity: its device (of a device panel), page type, page config, status bar
 * style and orientation.
 */
public class GZLBaseActivity extends GZLBaseActivityZero {
    private String pageType;
    private View scrollableView;

    /** The device of a device panel (Context.getDeviceId is the platform's virtual device). */
    @Nullable
    public String getPanelDeviceId() {
        return getIntent().getStringExtra("deviceId");
    }

    public void setPageType(@Nullable String pageType) {
        this.pageType = pageType;
    }

    /** The config of the page the "pagePath" extra names, from its mini-app's config. */
    @Nullable
    public MiniAppPageConfig getPageConfig() {
        MiniApp miniApp = getMiniApp();
        String pagePath = getIntent().getStringExtra("pagePath");
        return miniApp == null || pagePath == null ? null : miniApp.getMiniAppConfig().getPages().get(GZLMiniAppUtil.getPageKey(pagePath));
    }

    /** The view that scrolls the page's content. */
    public void setScrollableView(View view) {
        scrollableView = view;
    }

    /** "dark" or "light" status bar text, as the launch asks ("statusBarStyle"). */
    @Nullable
    public String getStatusBarStyle() {
        return getIntent().getStringExtra("statusBarStyle");
    }

    /** A page's orientation: "landscape", "portrait" or "auto"; none keeps the app's. */
    public void setPageOrientation(@Nullable String orientation) {
        if ("landscape".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ("portrait".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if ("auto".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
