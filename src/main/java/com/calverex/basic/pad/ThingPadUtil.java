package com.calverex.basic.pad;

import android.content.res.Configuration;

import com.calverex.smart.api.MicroContext;

/** Whether the app runs on a pad: a smallest screen width of 600 dp or more. */
public class ThingPadUtil {

    public static boolean isPad() {
        Configuration configuration = MicroContext.getApplication().getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }
}
