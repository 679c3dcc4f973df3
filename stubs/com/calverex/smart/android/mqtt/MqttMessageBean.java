// Stand-in for the device SDK's MqttMessageBean (outside code, members as the app calls them).
package com.calverex.smart.android.mqtt;

public class MqttMessageBean {
    private com.alibaba.fastjson.JSONObject data;
    private int protocol;
    private String dataId;
    private String topic;
    private String devId;

    public com.alibaba.fastjson.JSONObject getData() {
        return data;
    }

    public void setData(com.alibaba.fastjson.JSONObject data) {
        this.data = data;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
