/*
 * Builds the JSON payload that toggles one data point by mapping dpId to the inverse of the given
 * boolean state.
 */
package com.calverex.fitment.hotel.room.roomDevice.dp;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShortcutDialogDataUtil {

    private ShortcutDialogDataUtil() {
    }

    public static String buildToggleJson(String dpId, Object state) {

        JSONObject json = new JSONObject();
        try {
            // state must be a non-null Boolean, which toggleDp checks before calling; a
            // JSONException yields an empty string instead of JSON.
            boolean _state = (boolean) state;
            json.put(dpId, !_state);
        } catch (JSONException ignore) {
            return "";
        }
        return json.toString();
    }

}
