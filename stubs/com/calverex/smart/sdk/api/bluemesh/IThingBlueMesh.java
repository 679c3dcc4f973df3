// Stand-in for the device SDK's IThingBlueMesh (outside code, members as the app calls them).
package com.calverex.smart.sdk.api.bluemesh;

import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingBlueMesh {
    void requestUpgradeInfo(String devId, IRequestUpgradeInfoCallback callback);

    void removeMeshSubDev(String devId, IResultCallback callback);
}
