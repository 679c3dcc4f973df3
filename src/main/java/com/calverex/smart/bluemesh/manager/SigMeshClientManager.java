package com.calverex.smart.bluemesh.manager;

import com.calverex.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;

/**
 * The SIG-mesh client of the current family's mesh. getInstance() gives the one manager:
 * startClient() starts the client, refreshClient() refreshes it, stopClient() stops it, destroy() ends it.
 */
public class SigMeshClientManager {
    private static final SigMeshClientManager INSTANCE = new SigMeshClientManager();

    public static SigMeshClientManager getInstance() {
        return INSTANCE;
    }

    /** The current family's home, null without a family service or home. */
    static HomeBean currentHome() {
        AbsFamilyService family = MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
        return family == null ? null : ThingHomeSdk.newHomeInstance(family.getCurrentHomeId()).getHomeBean();
    }

    /** Starts the client on the family's first SIG mesh; nothing when the family has none. */
    public void startClient() {
        HomeBean home = currentHome();
        if (home != null && home.getSigMeshList() != null && !home.getSigMeshList().isEmpty()) {
            ThingHomeSdk.getThingSigMeshClient().startClient(home.getSigMeshList().get(0));
        }
    }

    /** Refreshes the mesh: a client neither connecting nor connected is started again. */
    public void refreshClient() {
        MeshClientStatusEnum status = ThingHomeSdk.getThingSigMeshClient().getStatus();
        if (status != MeshClientStatusEnum.CONNECTING && status != MeshClientStatusEnum.CONNECTED) {
            startClient();
        }
    }

    public void stopClient() {
        ThingHomeSdk.getThingSigMeshClient().stopClient();
    }

    public void destroy() {
        stopClient();
    }
}
