/*
 * Holds a gateway message: a request type, a gateway id, a result code and three capability flags,
 * with public static constants for known request types and the success code.
 */
package com.calverex.fitment.sdk.nonenet.bean;

public class GatewayMutiSceneBean {

    private String reqType;
    private String gwid;
    /**
     * Starts at -1, so an unset result never equals RET_SUC (0); a check such as getRet() ==
     * RET_SUC passes only once ret has been set to 0.
     */
    private int ret = -1;
    /**
     * These three capability flags are primitives and read false until set.
     */
    private boolean enable_muti_gateway;
    private boolean enable_muti_scene;
    private boolean support_mcu_ota;

    /**
     * Values meant for reqType, with RET_SUC as the success value for ret; compare against these
     * fields rather than repeating the literals.
     */
    public static String ENGINEER_ABI = "engineer_abi";
    public static String BIND_PANEL_SCENE = "bind_panel_scene";
    public static int RET_SUC = 0;

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getGwid() {
        return gwid;
    }

    public void setGwid(String gwid) {
        this.gwid = gwid;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public boolean isEnable_muti_gateway() {
        return enable_muti_gateway;
    }

    public void setEnable_muti_gateway(boolean enable_muti_gateway) {
        this.enable_muti_gateway = enable_muti_gateway;
    }

    public boolean isEnable_muti_scene() {
        return enable_muti_scene;
    }

    public void setEnable_muti_scene(boolean enable_muti_scene) {
        this.enable_muti_scene = enable_muti_scene;
    }

    public boolean isSupport_mcu_ota() {
        return support_mcu_ota;
    }

    public void setSupport_mcu_ota(boolean support_mcu_ota) {
        this.support_mcu_ota = support_mcu_ota;
    }
}
