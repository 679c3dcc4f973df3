package com.calverex.smart.reactnative.util;

import com.calverex.smart.android.common.utils.L;

/** The RN panels' log: d for debug, c for errors, under the tag "RN_" + tag. */
public class RNLog {

    public static void d(String tag, String msg) {
        L.d("RN_" + tag, msg);
    }

    public static void c(String tag, String msg) {
        L.e("RN_" + tag, msg);
    }
}
