package com.zenlanex.smart.gzlminiapp.core.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;

/** The look of a mini-app's pages. */
public class MiniAppThemeUtil {
    /** A mini-app in landscape mode shows its pages in landscape, others in portrait. */
    public static void setScreenOrientation(Activity activity, String appId) {
        MiniApp miniApp = GZLMiniAppManager.getInstance().getMiniApp(appId);
        boolean landscape = miniApp != null && miniApp.isFlagSet("landscape");
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
