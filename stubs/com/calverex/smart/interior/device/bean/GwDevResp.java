// Stand-in for the device SDK's GwDevResp (outside code, members as the app calls them).
package com.calverex.smart.interior.device.bean;

public class GwDevResp {
    private String id;
    private String gwId;
    private String name;
    private String iconUrl;
    private long updateCacheTime;
    private String uuid;
    private String ownerId;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getUpdateCacheTime() {
        return updateCacheTime;
    }

    public void setUpdateCacheTime(long updateCacheTime) {
        this.updateCacheTime = updateCacheTime;
    }
}
