package com.calverex.fitment.sdk.nonenet.manager;

/**
 * LAN-gateway frame types of the fitment app that the SDK's FrameTypeEnum does not name; their
 * codes follow the SDK's last frame type.
 */
public enum FrameTypeEnumExt {
    LAN_GW_UPGRADE_STATUS(33),
    MULTIPLE_GW_SELECTION_PROTOCOL(34),
    SYNCHRONIZE_TIME_STAMP(35);

    private final int type;

    FrameTypeEnumExt(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
