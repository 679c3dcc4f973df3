/*
 * Holds a cid string and a list of RuleBindConfigBean bindings through plain getters and setters;
 * setBinds stores the given list reference, and both fields stay null until set.
 */
package com.calverex.fitment.nonenet.room.bean;

import com.calverex.fitment.sdk.api.model.bean.RuleBindConfigBean;

import java.util.List;

public class NoneNetScenePanelCommandBean {

    private String cid;
    private List<RuleBindConfigBean> binds;

    public List<RuleBindConfigBean> getBinds() {
        return binds;
    }

    public String getCid() {
        return cid;
    }

    public void setBinds(List<RuleBindConfigBean> binds) {
        this.binds = binds;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }


}
