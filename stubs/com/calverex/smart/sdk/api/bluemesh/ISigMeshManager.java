// Stand-in for the device SDK's ISigMeshManager (outside code, members as the app calls them).
package com.calverex.smart.sdk.api.bluemesh;

import com.calverex.smart.sdk.bean.SigMeshBean;

public interface ISigMeshManager {
    SigMeshBean getSigMeshBean(String meshId);

    /** The home's sig meshes as the data file's home holds them (none: an empty list). */
    default void requestSigMeshList(long homeId, IRequestSigMeshListCallback callback) {
        com.calverex.smart.home.sdk.bean.HomeBean home = com.calverex.standin.DeviceHost.get().getHomeBean(homeId);
        java.util.ArrayList<SigMeshBean> list = new java.util.ArrayList<>();
        if (home != null && home.getSigMeshList() != null) {
            list.addAll(home.getSigMeshList());
        }
        com.calverex.standin.Main.post(() -> callback.onSuccess(list));
    }
}
