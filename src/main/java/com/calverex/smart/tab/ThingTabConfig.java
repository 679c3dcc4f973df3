package com.calverex.smart.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calverex.smart.api.tab.bar.ITabItemUi;
import com.calverex.smart.tab.widget.ThingTabItemView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tab bar's configuration: the title and icon set for each tab key (getInstance() is the one instance).
 * A key with no title set shows the key itself; one with no icon gives null, so the tab uses its
 * own drawables.
 */
public final class ThingTabConfig {

    private static final ThingTabConfig INSTANCE = new ThingTabConfig();
    private final Map<String, String> titles = new ConcurrentHashMap<>();
    private final Map<String, Drawable> icons = new ConcurrentHashMap<>();

    private ThingTabConfig() {
    }

    public static ThingTabConfig getInstance() {
        return INSTANCE;
    }

    /** Sets a tab's title and icon (null keeps the tab's own). */
    public void set(String key, String title, Drawable icon) {
        if (title != null) {
            titles.put(key, title);
        }
        if (icon != null) {
            icons.put(key, icon);
        }
    }

    /** A new tab bar item. */
    public ITabItemUi createTabItem(Context context) {
        return new ThingTabItemView(context);
    }

    /** The tab's title. */
    public String getTitle(Context context, String key) {
        String title = titles.get(key);
        return title != null ? title : key;
    }

    /** The tab's configured icon, or null. */
    public Drawable getIcon(Context context, String key) {
        return icons.get(key);
    }
}
