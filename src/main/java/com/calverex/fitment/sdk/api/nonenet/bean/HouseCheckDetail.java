/*
 * Gathers the results of a house check: counts of devices to add, to remove and offline, plus
 * flags for scene and condition problems. Every flag starts false except noLocalScenes, which
 * starts true. Counts start at zero. The class only stores values, and toString prints all nine
 * fields.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

/**
 * @Description: 房屋检测详情
 */
public class HouseCheckDetail {

    /**
     * These counts default to 0 and are not checked for negative values.
     */
    private int deviceToAdd;
    private int deviceToRemove;
    private int deviceOffline;
    private boolean sceneUnbound;
    private boolean conditionUnCreated;
    private boolean conditionUnChecked;
    private boolean localSceneUnchecked;
    private boolean noSceneAndConditions;
    /**
     * Starts true, unlike the other flags, so a fresh instance reports no local scenes until
     * setNoLocalScenes(false) is called.
     */
    private boolean noLocalScenes=true;

    /**
     * Leaves every field at its declared default.
     */
    public HouseCheckDetail() {
    }

    public int getDeviceOffline() {
        return deviceOffline;
    }

    public int getDeviceToAdd() {
        return deviceToAdd;
    }

    public int getDeviceToRemove() {
        return deviceToRemove;
    }

    public boolean isConditionUnChecked() {
        return conditionUnChecked;
    }

    public boolean isConditionUnCreated() {
        return conditionUnCreated;
    }

    public boolean isLocalSceneUnchecked() {
        return localSceneUnchecked;
    }

    public boolean isNoLocalScenes() {
        return noLocalScenes;
    }

    public boolean isNoSceneAndConditions() {
        return noSceneAndConditions;
    }

    public boolean isSceneUnbound() {
        return sceneUnbound;
    }

    public void setConditionUnChecked(boolean conditionUnChecked) {
        this.conditionUnChecked = conditionUnChecked;
    }

    public void setConditionUnCreated(boolean conditionUnCreated) {
        this.conditionUnCreated = conditionUnCreated;
    }

    public void setDeviceOffline(int deviceOffline) {
        this.deviceOffline = deviceOffline;
    }

    public void setDeviceToAdd(int deviceToAdd) {
        this.deviceToAdd = deviceToAdd;
    }

    public void setDeviceToRemove(int deviceToRemove) {
        this.deviceToRemove = deviceToRemove;
    }

    public void setLocalSceneUnchecked(boolean localSceneUnchecked) {
        this.localSceneUnchecked = localSceneUnchecked;
    }

    public void setNoLocalScenes(boolean noLocalScenes) {
        this.noLocalScenes = noLocalScenes;
    }

    public void setNoSceneAndConditions(boolean noSceneAndConditions) {
        this.noSceneAndConditions = noSceneAndConditions;
    }

    public void setSceneUnbound(boolean sceneUnbound) {
        this.sceneUnbound = sceneUnbound;
    }

    @Override
    public String toString() {
        return "HouseCheckDetail{" +
                "deviceToAdd=" + deviceToAdd +
                ", deviceToRemove=" + deviceToRemove +
                ", deviceOffline=" + deviceOffline +
                ", sceneUnbound=" + sceneUnbound +
                ", conditionUnCreated=" + conditionUnCreated +
                ", conditionUnChecked=" + conditionUnChecked +
                ", localSceneUnchecked=" + localSceneUnchecked +
                ", noSceneAndConditions=" + noSceneAndConditions +
                ", noLocalScenes=" + noLocalScenes +
                '}';
    }
}
