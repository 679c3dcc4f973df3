// Stand-in for the BLE SDK's device address book (outside code, called under its shrunk names): the Bluetooth address
// of a device by its uuid (qddqppb). Without a radio nothing was ever seen, so the uuid stands for the address.
package com.calverex.sdk.bluetooth;

public final class pbbddbd {
    private static final pbbddbd INSTANCE = new pbbddbd();

    public static pbbddbd pbbppqb() {
        return INSTANCE;
    }

    public String qddqppb(String uuid) {
        return uuid;
    }
}
