/*
 * Describes one linkage rule as a mutable bean: actions as FitmentSceneTask items, conditions as
 * FitmentSceneCondition items, status and type values as ints, and error text as strings. Rules
 * can nest, because multiControlGroups holds further TaskLinkageRules, so a tree of rules can hang
 * under one instance. Every accessor only stores or returns a field, with no validation, and the
 * lists stay null until set.
 */
package com.calverex.fitment.interior.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Cloneable, Object.clone, wherever it is reached, copies the fields
 * shallowly, so a copy shares its actions, conditions and multiControlGroups lists with the
 * source. As a Serializable class, an instance can be written only if its lists and their elements
 * are serializable too; otherwise writeObject throws NotSerializableException. With no
 * serialVersionUID declared, Java derives one from the class shape, so changing fields stops
 * instances written earlier from being read back.
 */
public class TaskLinkageRules implements Serializable, Cloneable {
    private List<FitmentSceneTask> actions;
    private int attribute;
    private int clusterStatus;
    private List<FitmentSceneCondition> conditions;
    private boolean deviceGroup;
    private boolean enabled;
    private long gmtModified;
    private boolean ifMultiControlGroup;
    private int linkageRuleType;
    private boolean localLinkage;
    private int matchType;
    private String multiControlGroupId;
    /**
     * This list refers to its own type: each element is another TaskLinkageRules that may carry
     * its own multiControlGroups. Code walking it must therefore recurse, and it would never end
     * if an element contained one of its ancestors.
     */
    private List<TaskLinkageRules> multiControlGroups;
    private String name;
    private boolean newLocalScene;
    private boolean notMatchNowTaskTemplate;
    private int processStatus;
    /**
     * The error code and the message are two independent strings. Nothing here ties one to the
     * other or fills them, so either may be null on its own.
     */
    private String ruleErrorCode;
    private String ruleErrorMsg;
    private String ruleId;
    private int ruleType;
    private boolean scenePanel;
    private String taskId;
    private int verifyStatus;
    private String vtRuleId;
    private boolean wirelessSwitch;

    public List<FitmentSceneTask> getActions() {
        return this.actions;
    }

    public int getAttribute() {
        return this.attribute;
    }

    public int getClusterStatus() {
        return this.clusterStatus;
    }

    public List<FitmentSceneCondition> getConditions() {
        return this.conditions;
    }

    /**
     * These boolean getters use the get prefix, while isIfMultiControlGroup and
     * isNotMatchNowTaskTemplate use is. JavaBeans rules accept both forms for a primitive boolean,
     * so each still pairs with its setter, but a tool that expects only one form will treat the
     * two groups differently.
     */
    public boolean getDeviceGroup() {
        return this.deviceGroup;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public long getGmtModified() {
        return this.gmtModified;
    }

    public int getLinkageRuleType() {
        return this.linkageRuleType;
    }

    public boolean getLocalLinkage() {
        return this.localLinkage;
    }

    public int getMatchType() {
        return this.matchType;
    }

    public String getMultiControlGroupId() {
        return this.multiControlGroupId;
    }

    public List<TaskLinkageRules> getMultiControlGroups() {
        return this.multiControlGroups;
    }

    public String getName() {
        return this.name;
    }

    public boolean getNewLocalScene() {
        return this.newLocalScene;
    }

    public int getProcessStatus() {
        return this.processStatus;
    }

    public String getRuleErrorCode() {
        return this.ruleErrorCode;
    }

    public String getRuleErrorMsg() {
        return this.ruleErrorMsg;
    }

    public String getRuleId() {
        return this.ruleId;
    }

    public int getRuleType() {
        return this.ruleType;
    }

    public boolean getScenePanel() {
        return this.scenePanel;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public int getVerifyStatus() {
        return this.verifyStatus;
    }

    public String getVtRuleId() {
        return this.vtRuleId;
    }

    public boolean getWirelessSwitch() {
        return this.wirelessSwitch;
    }

    /**
     * The property name taken from this accessor is ifMultiControlGroup, which matches both the
     * field and setIfMultiControlGroup.
     */
    public boolean isIfMultiControlGroup() {
        return this.ifMultiControlGroup;
    }

    public boolean isNotMatchNowTaskTemplate() {
        return this.notMatchNowTaskTemplate;
    }

    public void setActions(List<FitmentSceneTask> actions) {
        this.actions = actions;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public void setClusterStatus(int clusterStatus) {
        this.clusterStatus = clusterStatus;
    }

    public void setConditions(List<FitmentSceneCondition> conditions) {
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

    public void setIfMultiControlGroup(boolean ifMultiControlGroup) {
        this.ifMultiControlGroup = ifMultiControlGroup;
    }

    public void setLinkageRuleType(int linkageRuleType) {
        this.linkageRuleType = linkageRuleType;
    }

    public void setLocalLinkage(boolean localLinkage) {
        this.localLinkage = localLinkage;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMultiControlGroupId(String multiControlGroupId) {
        this.multiControlGroupId = multiControlGroupId;
    }

    /**
     * Stores the caller's list reference, so nested rules added to that list later also appear in
     * this rule.
     */
    public void setMultiControlGroups(List<TaskLinkageRules> multiControlGroups) {
        this.multiControlGroups = multiControlGroups;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewLocalScene(boolean newLocalScene) {
        this.newLocalScene = newLocalScene;
    }

    public void setNotMatchNowTaskTemplate(boolean notMatchNowTaskTemplate) {
        this.notMatchNowTaskTemplate = notMatchNowTaskTemplate;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public void setRuleErrorCode(String ruleErrorCode) {
        this.ruleErrorCode = ruleErrorCode;
    }

    public void setRuleErrorMsg(String ruleErrorMsg) {
        this.ruleErrorMsg = ruleErrorMsg;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public void setScenePanel(boolean scenePanel) {
        this.scenePanel = scenePanel;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVtRuleId(String vtRuleId) {
        this.vtRuleId = vtRuleId;
    }

    public void setWirelessSwitch(boolean wirelessSwitch) {
        this.wirelessSwitch = wirelessSwitch;
    }
}
