// Stand-in for the AI stream SDK's user data attribute (com.calverex.smart.android.aistream.data.UserDataAttribute).
package com.calverex.smart.android.aistream.data;

public class UserDataAttribute {
    private int attributeType;
    private int payloadType;
    private String payloadValue;

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public int getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(int payloadType) {
        this.payloadType = payloadType;
    }

    public String getPayloadValue() {
        return payloadValue;
    }

    public void setPayloadValue(String payloadValue) {
        this.payloadValue = payloadValue;
    }
}
