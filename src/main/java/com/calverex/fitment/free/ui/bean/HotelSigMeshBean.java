/*
 * Carries a mesh flag, a mesh code and a tip message as three independent fields; no setter
 * touches another field, so callers keep them consistent.
 */
package com.calverex.fitment.free.ui.bean;

public class HotelSigMeshBean {
    private boolean hasSigMesh;
    private String meshCode;
    private String tipMsg;

    public String getMeshCode() {
        return meshCode;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public boolean isHasSigMesh() {
        return hasSigMesh;
    }

    public void setHasSigMesh(boolean hasSigMesh) {
        this.hasSigMesh = hasSigMesh;
    }

    public void setMeshCode(String meshCode) {
        this.meshCode = meshCode;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

}
