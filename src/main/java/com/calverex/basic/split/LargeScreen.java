package com.calverex.basic.split;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.calverex.basic.ISafeSizeScreenOnChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Large screens (smallest width 600 dp or more): their size, and the pages that follow changes of
 * the safe size (registered with registerSafeSizeListener, dropped with unregisterSafeSizeListener,
 * told through notifySafeSizeChange).
 */
public class LargeScreen {

    private static final List<ISafeSizeScreenOnChangeListener> LISTENERS = new ArrayList<>();

    /** {width, height} in pixels of the display. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static boolean isLargeScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    public static synchronized void registerSafeSizeListener(Activity activity) {
        if (activity instanceof ISafeSizeScreenOnChangeListener && !LISTENERS.contains(activity)) {
            LISTENERS.add((ISafeSizeScreenOnChangeListener) activity);
        }
    }

    public static synchronized void unregisterSafeSizeListener(Activity activity) {
        LISTENERS.remove(activity);
    }

    public static void notifySafeSizeChange(int[] oldWH, int[] newWH) {
        List<ISafeSizeScreenOnChangeListener> listeners;
        synchronized (LargeScreen.class) {
            listeners = new ArrayList<>(LISTENERS);
        }
        for (ISafeSizeScreenOnChangeListener listener : listeners) {
            listener.onSafeSizeScreenChange(oldWH, newWH);
        }
    }
}
