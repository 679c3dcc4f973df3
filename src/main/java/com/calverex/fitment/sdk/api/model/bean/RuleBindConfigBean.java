/*
 * Links an integer btnId to a rule, holding the rule's id and name plus sid and gid strings.
 * toString prints all five fields.
 */
package com.calverex.fitment.sdk.api.model.bean;

public class RuleBindConfigBean implements Cloneable {
    private int btnId;
    private String gid;
    private String ruleId;
    private String ruleName;
    private String sid;

    public int getBtnId() {
        return this.btnId;
    }

    public String getGid() {
        return this.gid;
    }

    public String getRuleId() {
        return this.ruleId;
    }

    public String getRuleName() {
        return this.ruleName;
    }

    public String getSid() {
        return this.sid;
    }

    public void setBtnId(int btnId) {
        this.btnId = btnId;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        return "RuleBindConfigBean{btnId=" + this.btnId + ", ruleName='" + this.ruleName + "', sid='" + this.sid + "', gid='" + this.gid + "', ruleId='" + this.ruleId + "'}";
    }

    /**
     * The class implements Cloneable and its superclass is Object, so Object.clone succeeds and
     * copies each field. The fields are an int and immutable Strings, so the copy can be changed
     * without affecting the original. The catch branch, which prints the trace and returns null,
     * therefore does not run here.
     */
    @Override
    public RuleBindConfigBean clone() {
        try {
            return (RuleBindConfigBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
