/*
 * Keeps one list of open page activities per app and device, oldest first; pages join through
 * addPage and leave through removePage, and finishOthers drops and finishes every page except the
 * one whose activity has the given hash code.
 */
package com.zenlanex.smart.gzlminiapp.core.utils;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The open pages of a mini-app (of one device, for a panel), oldest first. */
public class MiniAppStackUtil {
    /**
     * Keyed by appId + "_" + deviceId, so a null device id gives a key such as "app_null".
     */
    private static final Map<String, MiniAppStackUtil> STACKS = new ConcurrentHashMap<>();
    /**
     * A copy-on-write list lets the loops below remove entries while iterating a snapshot without
     * a ConcurrentModificationException.
     */
    private final List<Page> pages = new CopyOnWriteArrayList<>();

    private static class Page {
        final String pageId;
        final String pagePath;
        final Activity activity;

        Page(String pageId, String pagePath, Activity activity) {
            this.pageId = pageId;
            this.pagePath = pagePath;
            this.activity = activity;
        }
    }

    public static MiniAppStackUtil getInstance(String appId, String deviceId) {
        return STACKS.computeIfAbsent(appId + "_" + deviceId, k -> new MiniAppStackUtil());
    }

    public void addPage(String pageId, String pagePath, Activity activity) {
        pages.add(new Page(pageId, pagePath, activity));
    }

    public void removePage(Activity activity) {
        // Matches by identity, so each entry holding that activity is removed.
        for (Page page : pages) if (page.activity == activity) pages.remove(page);
    }

    /** Finishes every page but the one whose activity has this hash code. */
    public void finishOthers(int keepHashCode) {
        for (Page page : pages) {
            if (page.activity.hashCode() != keepHashCode) {
                // The entry leaves the list before its activity is told to finish.
                pages.remove(page);
                page.activity.finish();
            }
        }
    }
}
