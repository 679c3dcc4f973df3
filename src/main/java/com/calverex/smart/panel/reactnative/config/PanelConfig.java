package com.calverex.smart.panel.reactnative.config;

import android.os.Bundle;

/** A panel page's arguments as its fragment reads them: the device ("devId") and the product ("extra_panel_pid"). */
public class PanelConfig {

    private final Bundle arguments;

    public PanelConfig(Bundle arguments) {
        this.arguments = arguments == null ? new Bundle() : arguments;
    }

    public String getDevId() {
        return arguments.getString("devId");
    }

    public String getProductId() {
        return arguments.getString("extra_panel_pid");
    }
}
