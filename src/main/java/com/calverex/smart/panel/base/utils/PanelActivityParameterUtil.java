/*
 * Reads two extras from a panel page's Bundle. A null bundle or a missing key gives null.
 */
package com.calverex.smart.panel.base.utils;

import android.os.Bundle;

import com.calverex.smart.sdk.bean.UiInfo;

import java.io.Serializable;

/** The panel page's extras: its UiInfo ("extra_panel_uiinfo") and product id ("extra_panel_pid"). */
public class PanelActivityParameterUtil {

    public static UiInfo getUiInfo(Bundle bundle) {
        Serializable info = bundle == null ? null : bundle.getSerializable("extra_panel_uiinfo");
        // A value under this key that is not a UiInfo also gives null, where a cast would have
        // thrown.
        return info instanceof UiInfo ? (UiInfo) info : null;
    }

    public static String getProductId(Bundle bundle) {
        return bundle == null ? null : bundle.getString("extra_panel_pid");
    }
}
