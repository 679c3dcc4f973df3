/*
 * Reads a mini-app's config from the app-config.json of its latest installed package, and falls
 * back to an empty config when there is no package or the file cannot be read. updateConfig
 * reloads that file and copies selected fields into the config the mini-app already holds. The
 * theme checks look for theme/dark.json or theme/light.json in the same package directory.
 */
package com.zenlanex.smart.gzlminiapp.core.config;

import com.alibaba.fastjson.JSON;
import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppPackage;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.bean.GZLMiniAppConfig;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Makes a mini-app's config from its installed package: app-config.json, and the theme files
 * theme/light.json and theme/dark.json.
 */
public class GZLMiniAppConfigManager {

    /** The config of the app's installed package; an empty one when it has none. */
    public static GZLMiniAppConfig generateConfig(MiniApp miniApp, MiniAppInfo info, String uniqueCode) {
        // A null path means no installed package, and the method then returns an empty config
        // instead of null.
        String appPath = GZLMiniAppPackage.getLatestAppPath(info);
        GZLMiniAppConfig config = appPath == null ? null : parseConfigFromAssets(appPath + File.separator + "app-config.json", info);
        return config != null ? config : new GZLMiniAppConfig();
    }

    /** Reads the config again into the mini-app's own. */
    public static void updateConfig(MiniApp miniApp, MiniAppInfo info, String uniqueCode) {
        if (info == null) return;
        // generateConfig never returns null, so fresh always exists, and an empty config clears
        // these fields.
        GZLMiniAppConfig fresh = generateConfig(miniApp, info, uniqueCode);
        // The mini-app keeps the same config object, and only these five fields are overwritten,
        // so holders of that object see the new values while its other fields stay as they were.
        GZLMiniAppConfig config = miniApp.getMiniAppConfig();
        config.setEntryPagePath(fresh.getEntryPagePath());
        config.setPages(fresh.getPages());
        config.setFunctionalPages(fresh.getFunctionalPages());
        config.setPreFetch(fresh.getPreFetch());
        config.setCustomTheme(fresh.isCustomTheme());
    }

    /** The config in the file at path, else null. */
    public static GZLMiniAppConfig parseConfigFromAssets(String path, MiniAppInfo info) {
        try {
            // Reads the whole file as UTF-8 and maps it with fastjson. A missing file, an I/O
            // error or malformed JSON all land in the catch and give null.
            return JSON.parseObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8), GZLMiniAppConfig.class);
        } catch (Exception e) {
            GZLLog.error("GZLMiniAppConfigManager", "config of " + info.getMiniProgramId() + " unreadable: " + e);
            return null;
        }
    }

    public static boolean hasDarkThemeFile(MiniAppInfo info, String pagePath) {
        return hasThemeFile(info, "dark");
    }

    public static boolean hasLightThemeFile(MiniAppInfo info, String pagePath) {
        return hasThemeFile(info, "light");
    }

    private static boolean hasThemeFile(MiniAppInfo info, String name) {
        String appPath = GZLMiniAppPackage.getLatestAppPath(info);
        // Looks for <appPath>/theme/<name>.json, for example theme/dark.json. isFile means a
        // directory with that name does not count.
        return appPath != null && new File(appPath, "theme/" + name + ".json").isFile();
    }
}
