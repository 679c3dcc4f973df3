/*
 * Builds the JSON command strings that DpControlModel publishes to devices: one flips a single
 * Boolean DP, and the other sends a list of preset DP values together. Both return an empty string
 * when org.json rejects a key or value.
 */
package com.calverex.fitment.free.ui.logic.dp;

import com.calverex.fitment.interior.bean.PresetDpValue;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShortcutDialogDataUtil {
    private ShortcutDialogDataUtil(){}
    /**
     * Builds {dpId: inverse of currentValue}, e.g. ("1", true) gives {"1":false}. A JSONException gives "".
     */
    public static String buildToggleJson(String dpId, Object currentValue) {
        JSONObject dps = new JSONObject();
        try {
            boolean nextValue = ! (Boolean)currentValue;
            dps.put(dpId, nextValue);
        } catch (JSONException jsonException) {
            return "";
        }
        return dps.toString();
    }

    /**
     * Each preset becomes one key, and a repeated DP id keeps the last value; null or empty input
     * gives "{}".
     */
    public static String buildPresetJson(List<PresetDpValue> presetDpValues) {
        JSONObject dps = new JSONObject();
        try {
            if (presetDpValues != null && !presetDpValues.isEmpty()) {
                for (PresetDpValue presetDpValue : presetDpValues) {
                    dps.put(presetDpValue.getDpId(), presetDpValue.getDpValue());
                }
            }
        } catch (JSONException jsonException) {
            return "";
        }
        return dps.toString();
    }
}
