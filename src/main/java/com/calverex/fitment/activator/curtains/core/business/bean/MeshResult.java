/*
 * Holds two separately settable lists, one of BlueMeshBean and one of SigMeshBean. Each setter
 * stores the given list reference as is and each getter returns it, so both stay null until set.
 */
package com.calverex.fitment.activator.curtains.core.business.bean;

import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;

/**
 * @Description: 组网的结果
 *
 */
public class MeshResult {

    private ArrayList<BlueMeshBean> mesh;
    private ArrayList<SigMeshBean> sigmesh;

    public ArrayList<BlueMeshBean> getMesh() {
        return mesh;
    }

    public ArrayList<SigMeshBean> getSigmesh() {
        return sigmesh;
    }

    public void setMesh(ArrayList<BlueMeshBean> mesh) {
        this.mesh = mesh;
    }

    public void setSigmesh(ArrayList<SigMeshBean> sigmesh) {
        this.sigmesh = sigmesh;
    }

}
