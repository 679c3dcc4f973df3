// Stand-in for the device SDK's MeshListResponseBean (outside code, members as the app calls them).
package com.calverex.sdk.home.bean;

import java.util.List;
public class MeshListResponseBean {
    private List<com.calverex.smart.sdk.bean.BlueMeshBean> mesh;
    private List<com.calverex.smart.sdk.bean.SigMeshBean> sigmesh;
    private List<com.calverex.smart.sdk.bean.BeaconMeshBean> beacon;
    private List<com.calverex.smart.sdk.bean.BleMeshBean> bleMesh;

    public List<com.calverex.smart.sdk.bean.BlueMeshBean> getMesh() {
        return mesh;
    }

    public void setMesh(List<com.calverex.smart.sdk.bean.BlueMeshBean> mesh) {
        this.mesh = mesh;
    }

    public List<com.calverex.smart.sdk.bean.SigMeshBean> getSigmesh() {
        return sigmesh;
    }

    public void setSigmesh(List<com.calverex.smart.sdk.bean.SigMeshBean> sigmesh) {
        this.sigmesh = sigmesh;
    }

    public List<com.calverex.smart.sdk.bean.BeaconMeshBean> getBeacon() {
        return beacon;
    }

    public void setBeacon(List<com.calverex.smart.sdk.bean.BeaconMeshBean> beacon) {
        this.beacon = beacon;
    }

    public List<com.calverex.smart.sdk.bean.BleMeshBean> getBleMesh() {
        return bleMesh;
    }

    public void setBleMesh(List<com.calverex.smart.sdk.bean.BleMeshBean> bleMesh) {
        this.bleMesh = bleMesh;
    }
}
