/*
 * Wraps a NoneNetSceneSendBean as its data, along with a request type string. Both stay null until
 * they are set.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

/**
 * @Description: 无网跨局域网场景上送
 */
public class NoneNetCrossSceneSendBean {

    private NoneNetSceneSendBean data;
    private String reqType;

    public NoneNetSceneSendBean getData() {
        return data;
    }

    public String getReqType() {
        return reqType;
    }

    public void setData(NoneNetSceneSendBean data) {
        this.data = data;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }
}
