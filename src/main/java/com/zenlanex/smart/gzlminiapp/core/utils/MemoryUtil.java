package com.zenlanex.smart.gzlminiapp.core.utils;

import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;

/** Checks the memory left before a mini-app launches; under a tenth free is logged. */
public class MemoryUtil {
    public static void checkMemory() {
        Runtime runtime = Runtime.getRuntime();
        long free = runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
        if (free * 10 < runtime.maxMemory()) {
            GZLLog.error("MemoryUtil", "low memory: " + free + " bytes free");
        }
    }
}
