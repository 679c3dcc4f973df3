package com.calverex.smart.bluemesh.manager;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;

/**
 * The (non-SIG) Bluetooth mesh client of the current family's mesh. getInstance() gives the
 * one manager: startClient() starts the client, stopClient() stops it, destroy() ends it.
 */
public class MeshClientManager {
    private static final MeshClientManager INSTANCE = new MeshClientManager();

    public static MeshClientManager getInstance() {
        return INSTANCE;
    }

    /** Starts the client on the family's first mesh; nothing when the family has none. */
    public void startClient() {
        HomeBean home = SigMeshClientManager.currentHome();
        if (home != null && home.getMeshList() != null && !home.getMeshList().isEmpty()) {
            ThingHomeSdk.getThingBlueMeshClient().startClient(home.getMeshList().get(0));
        }
    }

    public void stopClient() {
        ThingHomeSdk.getThingBlueMeshClient().stopClient();
    }

    public void destroy() {
        stopClient();
    }
}
