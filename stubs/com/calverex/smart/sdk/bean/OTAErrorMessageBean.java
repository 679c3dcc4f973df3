// Stand-in for the device SDK's OTAErrorMessageBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class OTAErrorMessageBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
