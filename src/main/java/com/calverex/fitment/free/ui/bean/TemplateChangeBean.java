/*
 * Holds the device name, icon URL and place name for one template change, as kept in the
 * templateChangeBean field of NetRoomSceneInfoBean; each value is stored and returned as given,
 * with no checks.
 */
package com.calverex.fitment.free.ui.bean;

public class TemplateChangeBean {
    private String deviceName;
    private String iconUrl;
    private String placeName;

    public String getDeviceName() {
        return deviceName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
