// Stand-in for the device SDK's IDevResponseWithoutDpDataListener (outside code, members as the app calls them).
package com.calverex.smart.interior.hardware;

public interface IDevResponseWithoutDpDataListener {
    void onResponse(String devId, int type, boolean success, byte[] data);
}
