// Stand-in for the device SDK's IThingBlueMeshPlugin (outside code, members as the app calls them).
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.api.bluemesh.ISigMeshManager;

public interface IThingBlueMeshPlugin {
    ISigMeshManager getSigMeshInstance();

    default com.calverex.smart.sdk.api.bluemesh.IThingBlueMesh getMeshInstance() {
        return com.calverex.smart.home.sdk.ThingHomeSdk.getMeshInstance();
    }
}
