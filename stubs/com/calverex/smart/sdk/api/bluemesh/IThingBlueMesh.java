// Stand-in for the device SDK's IThingBlueMesh (outside code, members as the app calls them).
package com.calverex.smart.sdk.api.bluemesh;

import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingBlueMesh {
    void requestUpgradeInfo(String devId, IRequestUpgradeInfoCallback callback);

    void removeMeshSubDev(String devId, IResultCallback callback);

    /** The home's blue meshes as the data file's home holds them (none: an empty list). */
    default void requestMeshList(long homeId, IRequestMeshListCallback callback) {
        com.calverex.smart.home.sdk.bean.HomeBean home = com.calverex.standin.DeviceHost.get().getHomeBean(homeId);
        java.util.ArrayList<com.calverex.smart.sdk.bean.BlueMeshBean> list = new java.util.ArrayList<>();
        if (home != null && home.getMeshList() != null) {
            list.addAll(home.getMeshList());
        }
        com.calverex.standin.Main.post(() -> callback.onSuccess(list));
    }
}
