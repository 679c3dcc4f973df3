package com.calverex.smart.dynamic.resource;

import android.content.Context;

/**
 * Resources updated from the cloud (texts of a language pack). Without a pack, a screen's context
 * is its own.
 */
public class DynamicResource {

    public static Context wrapContext(Context base) {
        return base;
    }
}
