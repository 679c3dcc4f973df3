package com.zenlanex.smart.gzlminiapp.core.debug;

import android.os.Bundle;

import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;

/** The container's debug report. */
public class GZLDebugUtil {
    /** Whether the mini-app is to be opened in its experience (preview) version; none is here. */
    public static Boolean isPreChange(String miniAppId) {
        return false;
    }

    public static void onFirstPageRendered(String key, String name, Bundle extras) {
        GZLLog.info("GZLDebugUtil", "first page rendered: " + key + " " + name);
    }
}
