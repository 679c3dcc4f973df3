// Stand-in for the IPC SDK (outside code, members as the app calls them): the home SDK's device cache and user, no
// camera configurations cached, and camera P2P sessions that reach no camera (connect fails with -3, recorded as
// camera.p2p.connect).
package com.calverex.smart.android.camera.sdk;

import com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo;
import com.calverex.smart.android.camera.sdk.api.IThingSmartCameraP2P;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingUser;
import com.calverex.standin.CloudServer;
import com.calverex.standin.Main;

import java.util.HashMap;
import java.util.Map;

public final class ThingIPCSdk {

    public static final class HomeProxy {
        public IThingDeviceDataCacheManager getDataInstance() {
            return ThingHomeSdk.getDataInstance();
        }

        public IThingUser getUserInstance() {
            return ThingHomeSdk.getUserInstance();
        }
    }

    public static final class CameraInstance {
        public ICameraConfigInfo getCameraConfig(String devId) {
            return null;
        }

        public IThingSmartCameraP2P createCameraP2P() {
            return new IThingSmartCameraP2P() {
                @Override
                public void connect(String devId, IResultCallback callback) {
                    Map<String, Object> sent = new HashMap<>();
                    sent.put("devId", devId);
                    CloudServer.get().record("camera.p2p.connect", "local", sent, false);
                    Main.post(() -> callback.onError("-3", "no camera reachable: " + devId));
                }

                @Override
                public void command(String name, int value, IResultCallback callback) {
                    Main.post(() -> callback.onError("-3", "not connected"));
                }

                @Override
                public boolean isConnected() {
                    return false;
                }

                @Override
                public void disconnect() {
                }
            };
        }
    }

    private static final HomeProxy HOME = new HomeProxy();
    private static final CameraInstance CAMERA = new CameraInstance();

    public static HomeProxy getHomeProxy() {
        return HOME;
    }

    public static CameraInstance getCameraInstance() {
        return CAMERA;
    }
}
