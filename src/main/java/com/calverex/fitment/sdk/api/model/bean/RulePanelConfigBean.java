/*
 * Groups the rule bindings configured for one device, identified by devId and productId.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.util.List;

public class RulePanelConfigBean {
    private List<RuleBindConfigBean> binds;
    private String devId;
    private String productId;

    public List<RuleBindConfigBean> getBinds() {
        return this.binds;
    }

    public String getDevId() {
        return this.devId;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setBinds(List<RuleBindConfigBean> binds) {
        this.binds = binds;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * The binds list is concatenated directly, so for a standard List each binding prints through
     * RuleBindConfigBean.toString. A null list prints as binds=null.
     */
    @Override
    public String toString() {
        return "RulePanelConfigBean{devId='" + this.devId + "', productId='" + this.productId + "', binds=" + this.binds + '}';
    }
}
