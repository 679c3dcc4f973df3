// Stand-in for the device SDK's DataTypeEnum (outside code, members as the app calls them).
package com.calverex.smart.android.device.enums;

public enum DataTypeEnum {
    RAW("raw"), BOOL("bool"), VALUE("value"), ENUM("enum"), STRING("string"), BITMAP("bitmap");

    private final String type;

    DataTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
