package com.calverex.stencil.utils;

import java.io.File;

/**
 * Where the React Native panels keep their files: a folder per panel UI (its version folders hold
 * the bundle) and the panels' language files, under the app storage's "rn_panel" folder.
 */
public class ThingRCTFileUtil {

    static final String BIZ_BUNDLE = "biz.jsbundle";
    static final String MAIN_BUNDLE = "main.jsbundle";

    private static File root() {
        return new File(StorageUtil.getStoragePath(), "rn_panel");
    }

    private static File uiDir(String uiId) {
        return new File(root(), "ui" + File.separator + uiId);
    }

    /** Makes the panel UI's folder; returns its path. */
    public static String e(String uiId) {
        File dir = uiDir(uiId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Whether the business bundle of this UI version is in place. */
    public static boolean q(String uiId, String uiPatch, String appRnVersion) {
        return new File(uiDir(uiId), uiPatch + File.separator + BIZ_BUNDLE).isFile();
    }

    /** Whether the full bundle of this UI version is in place. */
    public static boolean r(String uiId, String uiPatch, String appRnVersion) {
        return new File(uiDir(uiId), uiPatch + File.separator + MAIN_BUNDLE).isFile();
    }

    /** The language file of a product at an i18n time. */
    public static String getLangFilePath(String productId, long i18nTime) {
        return new File(root(), "i18n" + File.separator + productId + "_" + i18nTime + ".json").getAbsolutePath();
    }

    /** Whether that language file is present. */
    public static boolean o(String productId, long i18nTime) {
        return new File(getLangFilePath(productId, i18nTime)).isFile();
    }
}
