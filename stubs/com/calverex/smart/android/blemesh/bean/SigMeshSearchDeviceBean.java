// Stand-in for the device SDK's SigMeshSearchDeviceBean (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.bean;

public class SigMeshSearchDeviceBean {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
