// Stand-in for the device SDK's SIG mesh client (and, as blue(), the Bluetooth mesh client): no Bluetooth here, so a started client stays connecting.
package com.calverex.standin;

import com.calverex.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.calverex.smart.sdk.bean.SigMeshBean;

public final class SigMeshClient {
    private static final SigMeshClient INSTANCE = new SigMeshClient();
    private static final SigMeshClient BLUE = new SigMeshClient();
    private volatile MeshClientStatusEnum status = MeshClientStatusEnum.DESTROYED;

    public static SigMeshClient get() {
        return INSTANCE;
    }

    public static SigMeshClient blue() {
        return BLUE;
    }

    public void startClient(com.calverex.smart.sdk.bean.BlueMeshBean bean) {
        status = MeshClientStatusEnum.CONNECTING;
    }

    public void initMesh(String meshId) {
        status = MeshClientStatusEnum.INIT;
    }

    public void startClient(SigMeshBean bean) {
        status = MeshClientStatusEnum.CONNECTING;
    }

    public void startClient(SigMeshBean bean, long timeout) {
        startClient(bean);
    }

    public void stopClient() {
        status = MeshClientStatusEnum.DISCONNECTED;
    }

    public MeshClientStatusEnum getStatus() {
        return status;
    }
}
