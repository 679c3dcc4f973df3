// Stand-in for the device SDK's DPEventSrcEnum (outside code, members as the app calls them).
package com.calverex.smart.sdk.enums;

public enum DPEventSrcEnum {
    DP_EVENT_SRC_RN,
    DP_EVENT_SRC_APP
}
