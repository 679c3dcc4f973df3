package com.zenlanex.smart.gzlminiapp.core.windowlayout;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The mini-app pages (by app and device) whose window layout follows the screen's safe size. */
public class GZLWindowLayoutManager {
    private static final GZLWindowLayoutManager INSTANCE = new GZLWindowLayoutManager();
    private final Map<String, Integer> refreshes = new ConcurrentHashMap<>();

    public static GZLWindowLayoutManager getInstance() {
        return INSTANCE;
    }

    public void register(String appId, String deviceId) {
        refreshes.putIfAbsent(appId + "_" + deviceId, 0);
    }

    /** Counts a layout refresh of a registered page. */
    public void refresh(String appId, String deviceId) {
        refreshes.computeIfPresent(appId + "_" + deviceId, (k, n) -> n + 1);
    }
}
