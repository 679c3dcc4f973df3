package com.calverex.smart.panel.bean;

import com.calverex.fitment.sdk.api.model.bean.RuleBindConfigBean;

import java.util.List;

/** A scene panel's command to its gateway: the panel's node (cid) and the rules bound to its keys. */
public class ScenePanelCommandBean {

    private String cid;
    private List<RuleBindConfigBean> binds;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public List<RuleBindConfigBean> getBinds() {
        return binds;
    }

    public void setBinds(List<RuleBindConfigBean> binds) {
        this.binds = binds;
    }
}
