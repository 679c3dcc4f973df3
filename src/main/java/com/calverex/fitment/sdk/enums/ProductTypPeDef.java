/*
 * String product-type keys in lower snake case, kept as constants of a source-retained annotation.
 * With no @Target it may be placed on any declaration, and values must match these exact strings,
 * including case.
 */
package com.calverex.fitment.sdk.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProductTypPeDef {
    String COMMON = "common";
    /**
     * 网关
     */
    String GATEWAY = "gateway";

    /**
     * 情景控制器(单键)
     */
    String LIGHT_REMOTE_SINGLE = "light_remote_single";

    /**
     * 遥控盒
     */
    String REMOTE_CONTROL = "remote_control";

    /**
     * 情景控制器(多键)
     */
    String LIGHT_REMOTE_MULTI = "light_remote_multi";
    /**
     * 情景面板
     */
    String SCENE_PANEL = "scene_panel";
    /**
     * 情景面板开关
     */
    String SCENE_PANEL_SWITCH = "scene_panel_switch";
    /**
     * 开关
     */
    String SWITCH = "switch";
    /**
     * 无线开关
     */
    String WIRELESS_SWITCH = "wireless_switch";
}
