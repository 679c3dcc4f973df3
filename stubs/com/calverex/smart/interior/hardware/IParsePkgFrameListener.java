// Stand-in for the device SDK's IParsePkgFrameListener (outside code, members as the app calls them).
package com.calverex.smart.interior.hardware;

public interface IParsePkgFrameListener {
    void onProgress(int progress, int total);
}
