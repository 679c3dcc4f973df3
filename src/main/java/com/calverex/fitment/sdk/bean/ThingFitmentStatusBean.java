package com.calverex.fitment.sdk.bean;

/**
 * Plain holder for one status result: a success flag, a message, two integer status codes, a rule
 * id and an untyped actions value, each with a direct getter and setter.
 */
public class ThingFitmentStatusBean {

    private Object actions;

    private String msg;

    private int processStatus;

    private int relatedStatus;

    private String ruleId;

    private boolean success;

    /**
     * actions is typed as Object, so callers must check its runtime type before casting. It is
     * null until set.
     */
    public Object getActions() {
        return actions;
    }

    public String getMsg() {
        return msg;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public int getRelatedStatus() {
        return relatedStatus;
    }

    public String getRuleId() {
        return ruleId;
    }

    /**
     * Reads false and 0 for the flag and status codes when nothing was set.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setActions(Object actions) {
        this.actions = actions;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public void setRelatedStatus(int relatedStatus) {
        this.relatedStatus = relatedStatus;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
