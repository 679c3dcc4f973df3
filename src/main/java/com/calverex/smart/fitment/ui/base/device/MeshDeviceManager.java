/*
 * Lazily created singleton that starts or refreshes the mesh clients according to the status
 * reported by ThingHomeSdk.getThingSigMeshClient(), and stops both MeshClientManager and
 * SigMeshClientManager on request.
 */
package com.calverex.smart.fitment.ui.base.device;

import com.calverex.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.bluemesh.manager.MeshClientManager;
import com.calverex.smart.bluemesh.manager.SigMeshClientManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class MeshDeviceManager {
    private static final String logTag = MeshDeviceManager.class.getSimpleName();

    public static MeshDeviceManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    // 静态内部类，确保线程安全
    private static class SingletonHolder {
        /**
         * Created the first time getInstance touches SingletonHolder, so the JVM's
         * class-initialisation rules ensure it is built once.
         */
        private static final MeshDeviceManager INSTANCE = new MeshDeviceManager();
    }

    public void initMesh(){
        // 获取蓝牙客户端的状态
        MeshClientStatusEnum status = ThingHomeSdk.getThingSigMeshClient().getStatus();
        L.i(logTag,"meshInit:MeshClientStatusEnum:"+status);

        // In INIT or CONNECTING state both managers get startClient(). In every other state only the sig
        // mesh manager gets refreshClient().
        if (MeshClientStatusEnum.INIT == status || MeshClientStatusEnum.CONNECTING == status) {
            MeshClientManager.getInstance().startClient();
            SigMeshClientManager.getInstance().startClient();
            L.i(logTag,"mesh start client");
        } else {
            // 设备信息刷新
            SigMeshClientManager.getInstance().refreshClient();
            L.i(logTag,"refresh mesh status");
        }
    }

    /**
     * Unlike initMesh, this does not look at the client status and stops both managers.
     */
    public void stopMesh(){
        MeshClientManager.getInstance().stopClient();
        SigMeshClientManager.getInstance().stopClient();
    }

    /**
     * While the holder class is initialising, INSTANCE is still null, so the first construction
     * passes and any later one throws.
     */
    private MeshDeviceManager() {
        // 防止反射攻击
        if (SingletonHolder.INSTANCE != null) {
            throw new IllegalStateException("MeshDeviceManager instance already created!");
        }
    }
}
