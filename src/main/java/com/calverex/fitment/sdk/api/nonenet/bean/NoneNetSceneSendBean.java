/*
 * Carries a batch of scene rules to send, with a modification time and a total count. It
 * implements Serializable.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import com.calverex.fitment.sdk.api.model.bean.SceneTemplateConfigBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 无网局域网上送bean
 */
public class NoneNetSceneSendBean implements Serializable {

    private long gmtModified;
    /**
     * Stored separately from rules and never computed from rules.size(), so the two can disagree.
     */
    private int totalCount;
    /**
     * Java serialization of this bean includes this list. It succeeds only when the list and its
     * elements are serializable.
     */
    private List<SceneTemplateConfigBean> rules;

    public long getGmtModified() {
        return gmtModified;
    }

    public List<SceneTemplateConfigBean> getRules() {
        return rules;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setRules(List<SceneTemplateConfigBean> rules) {
        this.rules = rules;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }



    @Override
    public String toString() {
        // Prints the rules list through its own toString, which lists each
        // SceneTemplateConfigBean.
        return "NoneNetSceneSendBean{" +
                "gmtModified=" + gmtModified +
                ", rules=" + rules +
                ", totalCount=" + totalCount +
                "}";
    }
}
