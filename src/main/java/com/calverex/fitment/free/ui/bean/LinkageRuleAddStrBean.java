/*
 * Serializable request shape for adding a linkage rule: lists of scene tasks and scene conditions,
 * a name, an enabled flag, several int type codes and a set of string ids. Each value is stored as
 * given and returned unchanged; the class builds nothing itself, so callers fill every field they
 * need before the object is used.
 */
package com.calverex.fitment.free.ui.bean;

import com.calverex.fitment.interior.bean.FitmentSceneCondition;
import com.calverex.fitment.interior.bean.FitmentSceneTask;

import java.io.Serializable;
import java.util.List;

public class LinkageRuleAddStrBean implements Serializable {


    /**
     * Both lists are kept by reference and stay null until set; Java serialization of this bean
     * works only if the list elements are serializable too.
     */
    private List<FitmentSceneTask> actions;
    private List<FitmentSceneCondition> conditions;
    private String dgId;
    /**
     * Starts false until setEnabled is called.
     */
    private boolean enabled;
    /**
     * The four int codes start at 0 and take any value; nothing here checks them against each
     * other or against a range.
     */
    private int linkageRuleType;
    private int matchType;
    private String name;
    /**
     * Held as one string; this class does not split or parse it.
     */
    private String ruleIds;
    private int ruleSource;
    private int ruleType;
    private String taskId;
    private String uid;
    private String vtRuleId;

    public List<FitmentSceneTask> getActions() {
        return actions;
    }

    public List<FitmentSceneCondition> getConditions() {
        return conditions;
    }

    public String getDgId() {
        return dgId;
    }

    public int getLinkageRuleType() {
        return linkageRuleType;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getName() {
        return name;
    }

    public String getRuleIds() {
        return ruleIds;
    }

    public int getRuleSource() {
        return ruleSource;
    }

    public int getRuleType() {
        return ruleType;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUid() {
        return uid;
    }

    public String getVtRuleId() {
        return vtRuleId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setActions(List<FitmentSceneTask> actions) {
        this.actions = actions;
    }

    public void setConditions(List<FitmentSceneCondition> conditions) {
        this.conditions = conditions;
    }

    public void setDgId(String dgId) {
        this.dgId = dgId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLinkageRuleType(int linkageRuleType) {
        this.linkageRuleType = linkageRuleType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleIds(String ruleIds) {
        this.ruleIds = ruleIds;
    }

    public void setRuleSource(int ruleSource) {
        this.ruleSource = ruleSource;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVtRuleId(String vtRuleId) {
        this.vtRuleId = vtRuleId;
    }
}
