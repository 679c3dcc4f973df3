/*
 * Converts SDK values into React Native writable maps and arrays. schemaToArray sends each schema
 * bean through fastjson to get a plain map and hands it to mapToWritableMap, which types each
 * value; panelConfigToMap reuses mapToWritableMap directly.
 */
package com.calverex.smart.panel.reactnative.utils;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

/** Values of the device SDK as a panel's JS receives them. */
public class TRCTCommonUtil {

    public static WritableMap createErrorMap(String message) {
        WritableMap map = new JavaOnlyMap();
        map.putString("errorMsg", message);
        return map;
    }

    /** The schema's dps, each as its JSON text's map. */
    public static WritableArray schemaToArray(Map<String, SchemaBean> schemaMap) {
        WritableArray array = new JavaOnlyArray();
        if (schemaMap != null) {
            for (SchemaBean bean : schemaMap.values()) {
                // Writing the bean out and parsing it back gives a key-value map of its fields;
                // nested objects in it then come out as JSON text in mapToWritableMap.
                array.pushMap(mapToWritableMap(JSON.parseObject(JSON.toJSONString(bean))));
            }
        }
        return array;
    }

    /** Strings, numbers and booleans as they are; any other value as its JSON text. */
    public static WritableMap mapToWritableMap(Map<String, ?> values) {
        WritableMap map = new JavaOnlyMap();
        if (values == null) {
            return map;
        }
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                map.putNull(entry.getKey());
            } else if (value instanceof Boolean) {
                map.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Number) {
                // Every number becomes a double, since JS has one number type: a long 3 arrives as
                // 3.0, and longs beyond 2^53 can't be held exactly.
                map.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof String) {
                map.putString(entry.getKey(), (String) value);
            } else {
                // Lists, maps and other objects go over as strings, such as a list of 1 and 2 as
                // "[1,2]", so the JS side must parse them.
                map.putString(entry.getKey(), JSON.toJSONString(value));
            }
        }
        return map;
    }

    public static WritableMap panelConfigToMap(Map<String, Object> panelConfig) {
        return mapToWritableMap(panelConfig);
    }
}
