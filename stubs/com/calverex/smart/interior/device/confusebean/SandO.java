// Stand-in for the device SDK's SandO (outside code, members as the app calls them).
package com.calverex.smart.interior.device.confusebean;

/** A device's LAN frame sequence: a() moves to the next frame, b() is the sequence number, c() the frame's random salt. */
public class SandO {
    private int sequence;
    private String salt = "";

    public void a() {
        sequence++;
        salt = Integer.toHexString(java.util.concurrent.ThreadLocalRandom.current().nextInt());
    }

    public String b() {
        return String.valueOf(sequence);
    }

    public String c() {
        return salt;
    }
}
