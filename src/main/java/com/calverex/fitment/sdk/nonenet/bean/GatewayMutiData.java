/*
 * Wrapper whose only field, data, holds a GatewayMutiSceneBean and starts null until set.
 */
package com.calverex.fitment.sdk.nonenet.bean;

public class GatewayMutiData {

    private GatewayMutiSceneBean data;

    public GatewayMutiSceneBean getData() {
        return data;
    }

    public void setData(GatewayMutiSceneBean data) {
        this.data = data;
    }
}
