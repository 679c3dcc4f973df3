/*
 * Display record for one device entry in a room scene: category, device id and name, product id,
 * room, a text for the device action, four boolean flags and an optional template change. All
 * values are stored as given with no checks or derived fields.
 */
package com.calverex.fitment.free.ui.bean;

public class NetRoomSceneInfoBean {
    private String category;
    private String devActionDisplay;
    private String devId;
    private String devName;
    private String productId;
    private String room;
    /**
     * The flags start false, isDelay through the field default; the setters drop the is prefix, so
     * setScene writes isScene and isScene() reads it.
     */
    private boolean isScene=false;
    private boolean isAppPushTrigger=false;
    private boolean isDelay;
    private boolean isGroupDpIssue=false;
    /**
     * templateChange and templateChangeBean are set separately; the flag is not derived from
     * whether the bean is null, so callers set both together.
     */
    private boolean templateChange=false;
    /**
     * Kept by reference, so edits made to the returned bean show up here.
     */
    private TemplateChangeBean templateChangeBean;


    public String getCategory() {
        return category;
    }

    public String getDevActionDisplay() {
        return devActionDisplay;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevName() {
        return devName;
    }

    public String getProductId() {
        return productId;
    }

    public String getRoom() {
        return room;
    }

    public TemplateChangeBean getTemplateChangeBean() {
        return templateChangeBean;
    }

    public boolean isAppPushTrigger() {
        return isAppPushTrigger;
    }

    public boolean isDelay() {
        return isDelay;
    }

    public boolean isGroupDpIssue() {
        return isGroupDpIssue;
    }

    public boolean isScene() {
        return isScene;
    }

    public boolean isTemplateChange() {
        return templateChange;
    }

    /**
     * Writes the isAppPushTrigger field; the parameter name lacks the prefix.
     */
    public void setAppPushTrigger(boolean appPushTrigger) {
        isAppPushTrigger = appPushTrigger;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDelay(boolean delay) {
        isDelay = delay;
    }

    public void setDevActionDisplay(String devActionDisplay) {
        this.devActionDisplay = devActionDisplay;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setGroupDpIssue(boolean groupDpIssue) {
        isGroupDpIssue = groupDpIssue;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setScene(boolean scene) {
        isScene = scene;
    }

    public void setTemplateChange(boolean templateChange) {
        this.templateChange = templateChange;
    }

    public void setTemplateChangeBean(TemplateChangeBean templateChangeBean) {
        this.templateChangeBean = templateChangeBean;
    }
}
