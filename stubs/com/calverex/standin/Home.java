// Stand-in for the device SDK's home handle: the home's detail comes from the data file.
package com.calverex.standin;

import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.home.sdk.api.IThingHomeStatusListener;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.SigMeshBean;

public final class Home implements IThingHome {
    public static final String HOME_NOT_FOUND = "HOME_NOT_FOUND";
    private static final java.util.Map<Object, com.calverex.smart.sdk.api.IDevListener> RELAYS = new java.util.concurrent.ConcurrentHashMap<>();
    private final long homeId;

    public Home(long homeId) {
        this.homeId = homeId;
    }

    @Override
    public void getHomeDetail(IThingHomeResultCallback callback) {
        HomeBean bean = DeviceHost.get().getHomeBean(homeId);
        Main.post(() -> {
            if (bean == null) {
                callback.onError(HOME_NOT_FOUND, HOME_NOT_FOUND + " " + homeId);
            } else {
                callback.onSuccess(bean);
            }
        });
    }

    @Override
    public void registerHomeStatusListener(IThingHomeStatusListener listener) {
    }

    @Override
    public void unRegisterHomeStatusListener(IThingHomeStatusListener listener) {
    }

    /** The home's devices report to listener: their dps, on-line state and info. */
    @Override
    public void registerHomeDeviceStatusListener(com.calverex.smart.home.sdk.api.IThingHomeDeviceStatusListener listener) {
        com.calverex.smart.sdk.api.IDevListener relay = new com.calverex.smart.sdk.api.IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                listener.onDeviceDpUpdate(devId, dpStr);
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                listener.onDeviceStatusChanged(devId, online);
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                listener.onDeviceInfoUpdate(devId);
            }
        };
        if (RELAYS.putIfAbsent(listener, relay) == null) {
            DeviceHost.get().listen("*", relay);
        }
    }

    @Override
    public void unRegisterHomeDeviceStatusListener(com.calverex.smart.home.sdk.api.IThingHomeDeviceStatusListener listener) {
        com.calverex.smart.sdk.api.IDevListener relay = RELAYS.remove(listener);
        if (relay != null) {
            DeviceHost.get().unlisten("*", relay);
        }
    }

    @Override
    public void createSigMesh(IThingResultCallback<SigMeshBean> callback) {
        HomeBean bean = DeviceHost.get().getHomeBean(homeId);
        Main.post(() -> {
            if (bean == null || bean.getSigMeshList() == null || bean.getSigMeshList().isEmpty()) {
                callback.onError(HOME_NOT_FOUND, "no sig mesh in home " + homeId);
            } else {
                callback.onSuccess(bean.getSigMeshList().get(0));
            }
        });
    }

    @Override
    public void createBlueMesh(String meshName, IThingResultCallback<com.calverex.smart.sdk.bean.BlueMeshBean> callback) {
        HomeBean bean = DeviceHost.get().getHomeBean(homeId);
        Main.post(() -> {
            if (bean == null || bean.getMeshList() == null || bean.getMeshList().isEmpty()) {
                callback.onError(HOME_NOT_FOUND, "no blue mesh in home " + homeId);
            } else {
                callback.onSuccess(bean.getMeshList().get(0));
            }
        });
    }

    @Override
    public HomeBean getHomeBean() {
        return DeviceHost.get().getHomeBean(homeId);
    }

    @Override
    public void onDestroy() {
    }
}
