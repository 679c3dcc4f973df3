// Stand-in for the device SDK's DataPointTypeEnum (outside code, members as the app calls them).
package com.calverex.smart.android.device.enums;

public class DataPointTypeEnum {
}
