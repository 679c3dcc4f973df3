package com.zenlanex.smart.gzlminiapp.core.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;

/** The look of a mini-app's pages. */
public class MiniAppThemeUtil {
    public static void applyTheme(MiniApp miniApp, com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig config,
                                  com.zenlanex.smart.gzlminiapp.core.view.GZLNavigationBar bar, Boolean setTitle) {
        applyNavigationTheme(miniApp, config, bar, setTitle);
    }

    /** The navigation bar of a page: its title, the page's title text in the mini-app's texts, when asked. */
    public static void applyNavigationTheme(MiniApp miniApp, com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig config,
                                            com.zenlanex.smart.gzlminiapp.core.view.GZLNavigationBar bar, Boolean setTitle) {
        if (bar != null && miniApp != null && Boolean.TRUE.equals(setTitle)) {
            bar.setTitle(com.zenlanex.smart.gzlminiapp.core.i18n.GZLMiniAppI18n.text(miniApp, config.getNavigationBarTitleText()));
        }
    }

    /** A mini-app in landscape mode shows its pages in landscape, others in portrait. */
    public static void setScreenOrientation(Activity activity, String appId) {
        MiniApp miniApp = GZLMiniAppManager.getInstance().getMiniApp(appId);
        boolean landscape = miniApp != null && miniApp.isFlagSet("landscape");
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
