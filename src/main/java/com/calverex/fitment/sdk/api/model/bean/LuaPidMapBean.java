/*
 * Pairs a pid string with a pidKey string; both are stored and returned unchanged, with no
 * validation.
 */
package com.calverex.fitment.sdk.api.model.bean;

public class LuaPidMapBean {
    private String pid;
    private String pidKey;

    public String getPid() {
        return this.pid;
    }

    public String getPidKey() {
        return this.pidKey;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPidKey(String pidKey) {
        this.pidKey = pidKey;
    }
}
