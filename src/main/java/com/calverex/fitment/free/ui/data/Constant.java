/*
 * String constants shared by the UI: a default Dp name, monitor status and switch keys, and the
 * no-relation and all-device area ids.
 */
package com.calverex.fitment.free.ui.data;

public class Constant {
    public static final String DEFAULT_DEVICE_DP_NAME = "DefaultDpName";
    public static final String MONITOR_STATUS = "monitor_status";
    public static final String MONITOR_SWITCH = "monitor_switch";
    public static final String NO_RELATION_AREA_ID = "NO_RELATION_AREA_ID";
    public static final String NO_RELATION = "NO_RELATION";
    public static final String ALL_DEVICE_AREA_ID = "ALL_DEVICE_AREA_ID";
}
