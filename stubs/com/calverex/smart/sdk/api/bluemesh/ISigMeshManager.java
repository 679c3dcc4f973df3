// Stand-in for the device SDK's ISigMeshManager (outside code, members as the app calls them).
package com.calverex.smart.sdk.api.bluemesh;

import com.calverex.smart.sdk.bean.SigMeshBean;

public interface ISigMeshManager {
    SigMeshBean getSigMeshBean(String meshId);
}
