package com.calverex.fitment.sdk.api.hasnet.enums;

/**
 * Online status codes 0 and 1 as interface constants.
 */
public interface OnlineStatus {
    int OFF = 0;
    int ON = 1;
}
