// Stand-in for the device SDK's ThingNetworkInterface (outside code, members as the app calls them).
package com.calverex.smart.android.device;

/** The SDK's native network layer: the stand-in only keeps the key it is given. */
public class ThingNetworkInterface {
    private static byte[] securityContent;

    public static void setSecurityContent(byte[] key) {
        securityContent = key;
    }
}
