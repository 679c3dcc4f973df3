/*
 * Mutable holder for one structured entry of a linkage or non-linkage scene: room, device or scene
 * id and name, product id, category, an action description and three flags. It only stores values
 * through getter and setter pairs, with no checks or conversions, so strings stay null until they
 * are set. isAppPushTrigger and isScene start false explicitly, and isDelay starts false as the
 * boolean default.
 */
package com.calverex.fitment.nonenet.room.roomsmart.bean;

/**
 * 场景Bean，是联动、非联动场景的结构化内容
 */
public class NoneNetRoomSceneInfoBean {

    /**
     * 是否是App推送
     **/
    private boolean isAppPushTrigger = false;

    /**
     * 房间名称
     **/
    private String room;

    /**
     * 条件关联设备描述
     **/
    private String devActionDisplay;

    /**
     * 条件关联设备/非联动场景id
     **/
    private String devId;

    /**
     * 条件关联设备产品id
     **/
    private String productId;

    /**
     * 数据类别
     **/
    private String category;

    /**
     * 条件关联设备名称/非联动场景名称
     **/
    private String devName;

    /**
     * 是否具有延时时间
     **/
    private boolean isDelay;

    /**
     * 是否是场景
     **/
    private boolean isScene = false;

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getDevActionDisplay() {
        return devActionDisplay;
    }

    public void setDevActionDisplay(String devActionDisplay) {
        this.devActionDisplay = devActionDisplay;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    /**
     * Only a flag; the delay length itself is not stored in this bean.
     */
    public boolean isDelay() {
        return isDelay;
    }

    public void setDelay(boolean delay) {
        isDelay = delay;
    }


    /**
     * Set only through setScene; nothing in this class ties it to devId or devName.
     */
    public boolean isScene() {
        return isScene;
    }

    public void setScene(boolean scene) {
        isScene = scene;
    }

    public boolean isAppPushTrigger() {
        return isAppPushTrigger;
    }

    public void setAppPushTrigger(boolean appPushTrigger) {
        isAppPushTrigger = appPushTrigger;
    }
}
