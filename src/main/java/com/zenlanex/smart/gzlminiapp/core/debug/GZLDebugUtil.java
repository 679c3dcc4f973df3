package com.zenlanex.smart.gzlminiapp.core.debug;

import android.os.Bundle;

import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;

/** The container's debug report. */
public class GZLDebugUtil {
    public static void onFirstPageRendered(String key, String name, Bundle extras) {
        GZLLog.info("GZLDebugUtil", "first page rendered: " + key + " " + name);
    }
}
