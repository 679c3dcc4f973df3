package com.calverex.fitment.interior.bean;

import com.calverex.smart.home.sdk.bean.scene.SceneCondition;

import java.io.Serializable;
import java.util.List;

/**
 * Multi-control grouped bean
 */
public class MultiControlGroupsBean implements Serializable {
    /**
     * Execute task array
     */
    private List<FitmentSceneTask> actions;

    /**
     * Trigger conditions
     */
    private List<SceneCondition> conditions;

    /**
     * Equipment group ID
     */
    private String dgId;

    /**
     * Is this scene enabled?
     */
    private boolean enabled;

    /**
     * Multi-control scene type
     */
    private int linkageRuleType;

    /**
     * And, or matchType
     */
    private int matchType;

    /**
     * Grouped name
     */
    private String name;

    /**
     * Grouped ruleSource
     */
    private int ruleSource;

    /**
     * Grouped ruleType
     */
    private int ruleType;

    /**
     * Grouped unique identifier
     */
    private String uid;

    /**
     * vt_ruleId
     */
    private String vtRuleId;

    /**
     * @return actions
     */
    public List<FitmentSceneTask> getActions() {
        // Null until setActions is called, so check before iterating. Actions are typed as
        // FitmentSceneTask, while conditions are plain SceneCondition.
        return actions;
    }

    /**
     * The trigger conditions
     * @return conditions
     */
    public List<SceneCondition> getConditions() {
        // Any SceneCondition subclass can be stored here, including FitmentSceneCondition.
        return conditions;
    }

    /**
     * Device group ID
     * @return dgId
     */
    public String getDgId() {
        // A String here, while ProjectTaskRespBean holds dgId as a long, so parse or format when
        // matching the two.
        return dgId;
    }

    /**
     * Multi-control scene type
     * @return linkageRuleType
     */
    public int getLinkageRuleType() {
        // Plain int with no range check; an unset value reads 0.
        return linkageRuleType;
    }

    /**
     * and, or matchType
     * @return matchType
     */
    public int getMatchType() {
        // Holds whatever code the caller set; nothing here maps it to "and" or "or". Reads 0 when
        // unset.
        return matchType;
    }

    /**
     * Grouped name
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Grouped ruleSource
     * @return ruleSource
     */
    public int getRuleSource() {
        return ruleSource;
    }

    /**
     * Grouped ruleType
     * @return ruleType
     */
    public int getRuleType() {
        return ruleType;
    }

    /**
     * Grouped unique identifier
     * @return uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * vt_ruleId
     * @return vtRuleId
     */
    public String getVtRuleId() {
        return vtRuleId;
    }

    /**
     * Whether the scene is enabled
     * @return enabled
     */
    public boolean isEnabled() {
        // Defaults to false, so a bean built without setEnabled reads as disabled.
        return enabled;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here. Java
     * serialization of this bean succeeds only if the list class and every element are
     * serializable.
     */
    public void setActions(List<FitmentSceneTask> actions) {
        this.actions = actions;
    }

    /**
     * Trigger conditions
     */
    public void setConditions(List<SceneCondition> conditions) {
        this.conditions = conditions;
    }

    /**
     * Device group ID
     */
    public void setDgId(String dgId) {
        this.dgId = dgId;
    }

    /**
     * Whether the scene is enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Multi-control scene type
     */
    public void setLinkageRuleType(int linkageRuleType) {
        this.linkageRuleType = linkageRuleType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    /**
     * Grouped name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Grouped ruleSource
     */
    public void setRuleSource(int ruleSource) {
        this.ruleSource = ruleSource;
    }

    /**
     * Grouped ruleType
     */
    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * Grouped unique identifier
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * vt_ruleId
     */
    public void setVtRuleId(String vtRuleId) {
        this.vtRuleId = vtRuleId;
    }

}
