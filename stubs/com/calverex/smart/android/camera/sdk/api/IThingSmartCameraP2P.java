// Stand-in for the IPC SDK's camera P2P session (outside code): connect to a camera, run its session commands
// (preview, talk, clarity, mute, ...) with a value.
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingSmartCameraP2P {
    void connect(String devId, IResultCallback callback);

    void command(String name, int value, IResultCallback callback);

    boolean isConnected();

    void disconnect();
}
