package com.calverex.fitment.sdk.api.hasnet.enums;

/**
 * Two gateway flag codes, 1 and 2, as int constants.
 */
public interface GatewayFlag {
    int HOME_GATEWAY = 1;
    int SHARE_GATEWAY = 2;
}
