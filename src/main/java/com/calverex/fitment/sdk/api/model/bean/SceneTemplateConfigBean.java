/*
 * Holds one scene or linkage rule as a serializable, cloneable bean: its identity and flags, a
 * match type, and lists of conditions and actions. The int linkageRuleType drives three derived
 * checks. checkIsControlGroup is true for 7 or 8, isNeedNotVerify adds 6 to that set, and
 * hasLinkageRuleType is true for any non-zero value. clone returns a copy whose condition and
 * action lists are new ArrayLists of cloned elements, while every other field is copied as is, so
 * editing the copy's lists or their items leaves the original untouched.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable is what lets super.clone() in clone() copy the object instead of throwing
 * CloneNotSupportedException.
 */
public class SceneTemplateConfigBean implements Serializable, Cloneable {
    private long gmtModified;
    private Integer matchType;
    private boolean enabled;
    private int ruleType;
    private String id;
    private int attribute;
    private boolean newLocalScene;
    private boolean localLinkage;
    private boolean deviceGroup;
    private boolean wirelessSwitch;
    /**
     * Initialised to false, the same as the boolean default, so a new bean is not a scene panel
     * until setScenePanel(true) is called.
     */
    private boolean scenePanel = false;
    private String parentDevId;
    private boolean multiGatewayRule;
    private String scenePanelSid;
    private String name;
    /**
     * Either list may be null; clone() leaves a null list as null and deep-copies a non-null one.
     */
    private List<LocalSceneCondition> conditions;
    private List<LocalSceneTask> actions;
    /**
     * 联动类型，值为0表示默认的本地联动，其他表示混联规则
     */
    private int linkageRuleType;
    /**
     * 判断是不是控制组类型的联动,这里不包含联动类型为虚拟联动
     * @return 是否是控制组
     */
    public boolean checkIsControlGroup() {
        // Only 7 and 8 pass; for example, 6 returns false here even though isNeedNotVerify treats
        // it as exempt.
        return linkageRuleType == 7
                || linkageRuleType == 8;
    }

    public boolean hasLinkageRuleType() {
        // Any non-zero value counts, negatives included; an unset field holds the default 0 and
        // returns false.
        return linkageRuleType != 0;
    }

    /**
     * 不需要进行校验的类型,1.控制组 2.虚拟联动
     */
    public boolean isNeedNotVerify() {
        // Returns true for exactly 6, 7 and 8, reusing checkIsControlGroup for the last two so
        // both methods stay in step if that set changes.
        return checkIsControlGroup() || linkageRuleType == 6;
    }

    public List<LocalSceneTask> getActions() {
        return actions;
    }

    public int getAttribute() {
        return attribute;
    }

    public List<LocalSceneCondition> getConditions() {
        return conditions;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getRuleType() {
        return ruleType;
    }

    public String getScenePanelSid() {
        return scenePanelSid;
    }

    public boolean isDeviceGroup() {
        return deviceGroup;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocalLinkage() {
        return localLinkage;
    }

    public boolean isMultiGatewayRule() {
        return multiGatewayRule;
    }

    public boolean isNewLocalScene() {
        return newLocalScene;
    }

    public boolean isScenePanel() {
        return scenePanel;
    }

    public boolean isWirelessSwitch() {
        return wirelessSwitch;
    }

    public Integer getMatchType() {
        return matchType;
    }

    public int getLinkageRuleType() {
        return linkageRuleType;
    }

    public String getParentDevId() {
        return parentDevId;
    }

    public void setActions(List<LocalSceneTask> actions) {
        this.actions = actions;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public void setConditions(List<LocalSceneCondition> conditions) {
        this.conditions = conditions;
    }

    public void setDeviceGroup(boolean deviceGroup) {
        this.deviceGroup = deviceGroup;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkageRuleType(int linkageRuleType) {
        this.linkageRuleType = linkageRuleType;
    }

    public void setLocalLinkage(boolean localLinkage) {
        this.localLinkage = localLinkage;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public void setMultiGatewayRule(boolean multiGatewayRule) {
        this.multiGatewayRule = multiGatewayRule;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewLocalScene(boolean newLocalScene) {
        this.newLocalScene = newLocalScene;
    }

    public void setParentDevId(String parentDevId) {
        this.parentDevId = parentDevId;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public void setScenePanel(boolean scenePanel) {
        this.scenePanel = scenePanel;
    }

    public void setScenePanelSid(String scenePanelSid) {
        this.scenePanelSid = scenePanelSid;
    }

    public void setWirelessSwitch(boolean wirelessSwitch) {
        this.wirelessSwitch = wirelessSwitch;
    }

    @Override
    public String toString() {
        return "SceneTemplateConfigBean{" +
                "gmtModified=" + gmtModified +
                ", matchType=" + matchType +
                ", enabled=" + enabled +
                ", ruleType=" + ruleType +
                ", id='" + id + '\'' +
                ", attribute=" + attribute +
                ", newLocalScene=" + newLocalScene +
                ", localLinkage=" + localLinkage +
                ", deviceGroup=" + deviceGroup +
                ", wirelessSwitch=" + wirelessSwitch +
                ", scenePanel=" + scenePanel +
                ", parentDevId='" + parentDevId + '\'' +
                ", multiGatewayRule=" + multiGatewayRule +
                ", scenePanelSid='" + scenePanelSid + '\'' +
                ", name='" + name + '\'' +
                ", conditions=" + conditions +
                ", actions=" + actions +
                ", linkageRuleType=" + linkageRuleType +
                '}';
    }

    @Override
    public SceneTemplateConfigBean clone() {
        // Stays null, and is returned as null, only if super.clone() throws and the exception is
        // caught below.
        SceneTemplateConfigBean o = null;
        try {
            // At this point the copy shares the original's list objects; the two blocks below
            // replace them with new lists.
            o = (SceneTemplateConfigBean) super.clone();
            List<LocalSceneTask> tasks = o.getActions();
            List<LocalSceneCondition> conditionList = o.getConditions();

            if (tasks != null) {
                List<LocalSceneTask> cloneTasks = new ArrayList<>();
                for (LocalSceneTask item : tasks) {
                    // Each task is cloned one by one; a null element in the list would throw
                    // NullPointerException here.
                    cloneTasks.add(item.clone());
                }
                // The copy always gets an ArrayList, whatever list type the original held.
                o.setActions(cloneTasks);
            }
            // Same deep copy as for actions, applied to the conditions list.
            if (conditionList != null) {
                List<LocalSceneCondition> cloneConditions = new ArrayList<>();
                for (LocalSceneCondition condition : conditionList) {
                    cloneConditions.add(condition.clone());
                }
                o.setConditions(cloneConditions);
            }
        } catch (CloneNotSupportedException e) {
            // The trace is printed and null is returned instead of rethrowing, so callers receive
            // null on this path.
            e.printStackTrace();
        }
        return o;
    }

}
