// Stand-in for the device SDK's LAN frame types (com.calverex.sdk.hardware.enums.FrameTypeEnum); the data file names frames by these names.
package com.calverex.sdk.hardware.enums;

public enum FrameTypeEnum {
    DEFAULT(0),
    HEART_BEAT(1),
    CONTROL(2),
    CONTROL_NEW(3),
    STATUS(4),
    DP_QUERY_NEW(5),
    ENABLE_WIFI(6),
    SCENE_EXECUTE_NEW(7),
    LAN_SCENE(8),
    LAN_GW_ACTIVE(9),
    LAN_GW_RESET(10),
    LAN_GW_UPDATE(11),
    LAN_REMOVE_GW(12),
    LAN_CHECK_GW_UPDATE(13),
    LAN_CHECK_SUB_DEV_UPDATE(14),
    LAN_DELETE_SUB_DEV(15),
    LAN_DEV_VERSION_REPORT(16),
    LAN_DOWNLOAD_OTA_PACKAGE(17),
    LAN_OTA_PROGRESS_CHANGED(18),
    LAN_EXPORT_APP_CONFIG(19),
    LAN_PUBLISH_APP_CONFIG(20),
    LAN_PUBLISH_CLOUD_CONFIG(21),
    LAN_PUBLISH_SCENE_PANEL(22),
    LAN_GET_GW_CHANNEL(23),
    LAN_SET_GW_CHANNEL(24),
    LAN_REPORT_SUB_DEV(25),
    LAN_REQUEST_DEV_UPDATE(26),
    LAN_REQUEST_GW_LOG(27),
    LAN_REQUEST_SCENE_RULES(28),
    LAN_SUB_DEV_REQUEST(29),
    LAN_SUB_DEV_RESET(30),
    LAN_SUB_DEV_STAUS(31),
    LAN_SUB_DEV_STAUS_REQUEST(32);

    public final int type;

    FrameTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The frame type of a number, DEFAULT when none has it. */
    public static FrameTypeEnum to(int type) {
        for (FrameTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return DEFAULT;
    }
}
