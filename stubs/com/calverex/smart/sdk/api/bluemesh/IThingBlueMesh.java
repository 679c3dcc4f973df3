// Stand-in for the device SDK's IThingBlueMesh (outside code, members as the app calls them).
package com.calverex.smart.sdk.api.bluemesh;

public interface IThingBlueMesh {
    void requestUpgradeInfo(String devId, IRequestUpgradeInfoCallback callback);
}
