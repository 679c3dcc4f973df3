// Stand-in for the device SDK's UiInfo (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class UiInfo {
    private String ui;
    private String type;
    private String name;

    public String getUi() {
        return ui;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
