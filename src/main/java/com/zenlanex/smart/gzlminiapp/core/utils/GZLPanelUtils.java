package com.zenlanex.smart.gzlminiapp.core.utils;

import android.os.Bundle;
import android.text.TextUtils;

/** Device panels among the mini-apps. */
public class GZLPanelUtils {
    /** The launch parameters open a device or group panel: they name a device or a group. */
    public static boolean isPanelParams(Bundle params) {
        return !TextUtils.isEmpty(params.getString("deviceId")) || !TextUtils.isEmpty(params.getString("groupId"));
    }
}
