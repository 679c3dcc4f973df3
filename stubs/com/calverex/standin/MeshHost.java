// Stand-in for the device SDK's mesh manager: the mesh networks come from the data file's "sigMeshes" (meshId to a SigMeshBean object).
package com.calverex.standin;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.sdk.api.bluemesh.ISigMeshManager;
import com.calverex.smart.sdk.bean.SigMeshBean;

public final class MeshHost implements ISigMeshManager {
    private static final MeshHost INSTANCE = new MeshHost();

    public static MeshHost get() {
        return INSTANCE;
    }

    @Override
    public SigMeshBean getSigMeshBean(String meshId) {
        JSONObject mesh = meshId == null ? null : CloudServer.get().section("sigMeshes").getJSONObject(meshId);
        if (mesh == null) {
            return null;
        }
        SigMeshBean bean = mesh.toJavaObject(SigMeshBean.class);
        bean.setMeshId(meshId);
        return bean;
    }
}
