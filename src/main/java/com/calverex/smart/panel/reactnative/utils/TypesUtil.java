/*
 * Copies every entry of a string map into a new Bundle as a string under the same key; null values
 * stay null, and the map itself must not be null.
 */
package com.calverex.smart.panel.reactnative.utils;

import android.os.Bundle;

import java.util.Map;

/** Maps as bundles for a panel's launch options. */
public class TypesUtil {

    public static Bundle toBundle(Map<String, String> values) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
