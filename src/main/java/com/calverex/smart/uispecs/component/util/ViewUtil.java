/*
 * Wraps a click listener so that a click within 500 ms of the last accepted click is dropped.
 * setOnClickListener and i forward here. A null listener clears the view's listener.
 */
package com.calverex.smart.uispecs.component.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that ignore a second click within half a second (double taps).
 */
public class ViewUtil {

    private static final long INTERVAL_MS = 500;

    public static void setClickListener(View view, final View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Each wrapper keeps its own timestamp, so each view throttles separately. 0 means no
            // click has been accepted yet.
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Only accepted clicks move last. With clicks at 1000, 1400 and 1500 ms on
                // elapsedRealtime, 1400 is dropped and 1500 passes, since 500 is not less than
                // 500.
                if (last != 0 && now - last < INTERVAL_MS) {
                    return;
                }
                last = now;
                listener.onClick(v);
            }
        });
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void i(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }
}
