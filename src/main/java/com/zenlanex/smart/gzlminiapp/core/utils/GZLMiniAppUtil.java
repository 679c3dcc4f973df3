package com.zenlanex.smart.gzlminiapp.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.api.MicroContext;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo;

/** Helpers of the mini-app container. */
public class GZLMiniAppUtil {

    /** The page path without its query. */
    public static String stripQuery(String path) {
        if (path == null) return null;
        int i = path.indexOf('?');
        return i < 0 ? path : path.substring(0, i);
    }

    /** The key of a page in the app config: its path without a leading "/" or a query. */
    public static String getPageKey(String path) {
        String key = stripQuery(path);
        return key != null && key.startsWith("/") ? key.substring(1) : key;
    }

    /** The vConsole script of a debug launch ("vConsolePath" of the launch extras), else null. */
    public static String getVConsolePath(MiniApp miniApp) {
        return miniApp.isDebugEnabled() ? miniApp.getLaunchExtras().getString("vConsolePath") : null;
    }

    /** The title the launch asks for ("title" of the launch extras), else the app's own name. */
    public static String getMiniAppName(MiniApp miniApp) {
        String title = miniApp.getLaunchExtras().getString("title");
        return !TextUtils.isEmpty(title) ? title : miniApp.getAppName();
    }

    /** A preview version (version type 1) of a mini-app. */
    public static boolean isPreview(MiniAppInfo info) {
        return info != null && info.getVersionType() == 1;
    }

    public static String getSystemLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }

    /** The query parameters of a mini-app address into the bundle. */
    public static void parseUrlToBundle(String url, android.os.Bundle bundle) {
        android.net.Uri uri = android.net.Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
    }

    public static Context appContext() {
        return MicroContext.getAppContext();
    }
}
