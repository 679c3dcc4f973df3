/*
 * Extends the panel command bean with a request type string and an integer dp_id, which is 0 until
 * set; BIND_PANEL_SCENE is a static string holding bind_panel_scene.
 */
package com.calverex.fitment.nonenet.room.bean;

public class NoneNetScenePanelCommandBeanNew extends NoneNetScenePanelCommandBean {

    public static String BIND_PANEL_SCENE = "bind_panel_scene";

    private String reqType;
    private int dp_id;

    public int getDp_id() {
        return dp_id;
    }

    public String getReqType() {
        return reqType;
    }

    public void setDp_id(int dp_id) {
        this.dp_id = dp_id;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }
}
