/*
 * Holds what one row of the room scene list needs: the scene's name, id, type, a status code and
 * flags about verification, control groups and device binding, with plain getters and setters and
 * no checks. The only derived value is hasLinkageRuleType, which treats any nonzero linkage rule
 * type as present. Elsewhere, the list fragment reads that flag and isBindDevice to decide where a
 * tap on the row leads.
 */
package com.calverex.fitment.nonenet.room.roomsmart.bean;

public class NoneNetRoomSceneBean {

    /**
     * 已选中，生效中
     */
    public static final int SCENE_STATUS_CHECKED = 0;

    /**
     * 未选中，待生效
     */
    public static final int SCENE_STATUS_UNCHECK = 1;

    /**
     * 不需要验证
     */
    public static final int SCENE_STATUS_NEEDNOT = 2;

    private String sceneName;

    private String sceneId;

    /**
     * Holds one of the SCENE_STATUS_* codes; its default of 0 equals SCENE_STATUS_CHECKED, so a
     * new bean reads as checked until a status is set.
     */
    private int sceneStatus;

    private String sceneType;

    private boolean isAutoScene;

    /**
     * 是否无需校验
     */
    private boolean isNeedNotVerify;
    private boolean checkIsControlGroup;
    /**
     * When true, the list fragment lets a tap open the scene's info even while the list is
     * otherwise not clickable.
     */
    private boolean isBindDevice;

    /**
     * Zero means no linkage rule; see hasLinkageRuleType.
     */
    private int linkageRuleType;

    private int btnId;

    public int getBtnId() {
        return btnId;
    }

    public void setBtnId(int btnId) {
        this.btnId = btnId;
    }

    /**
     * Starts true, so a bean reports a checked device unless setHasCheckedDevice(false) is called.
     */
    private boolean hasCheckedDevice = true;

    public int getLinkageRuleType() {
        return linkageRuleType;
    }

    public void setLinkageRuleType(int linkageRuleType) {
        this.linkageRuleType = linkageRuleType;
    }

    /**
     * Any value other than 0, negatives included, counts; when this is true, the fragment opens
     * the device group instead of the scene info.
     */
    public boolean hasLinkageRuleType() {
        return linkageRuleType != 0;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public int getSceneStatus() {
        return sceneStatus;
    }

    public void setSceneStatus(int sceneStatus) {
        this.sceneStatus = sceneStatus;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public boolean isAutoScene() {
        return isAutoScene;
    }

    public void setAutoScene(boolean autoScene) {
        isAutoScene = autoScene;
    }

    public boolean isNeedNotVerify() {
        return isNeedNotVerify;
    }

    public void setNeedNotVerify(boolean needNotVerify) {
        isNeedNotVerify = needNotVerify;
    }

    public boolean isCheckIsControlGroup() {
        return checkIsControlGroup;
    }

    public void setCheckIsControlGroup(boolean checkIsControlGroup) {
        this.checkIsControlGroup = checkIsControlGroup;
    }

    public boolean isBindDevice() {
        return isBindDevice;
    }

    public void setBindDevice(boolean bindDevice) {
        isBindDevice = bindDevice;
    }

    public boolean hasCheckedDevice() {
        return hasCheckedDevice;
    }

    public void setHasCheckedDevice(boolean hasCheckedDevice) {
        this.hasCheckedDevice = hasCheckedDevice;
    }
}
