// Stand-in for the IPC SDK's ICameraConfigInfo (outside code, members as the app calls them).
package com.calverex.smart.android.camera.sdk.api;

public interface ICameraConfigInfo {
    String getRawDataJsonStr();
}
