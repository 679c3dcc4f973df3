/*
 * Top-level scene configuration: a map of MetaBean entries by string key, the rule panel
 * configurations and the scene template configurations.
 */
package com.calverex.fitment.sdk.api.model.bean;

import com.calverex.fitment.sdk.api.util.ListStringUtil;

import java.util.List;
import java.util.Map;

public class SceneConfigBean {
    private Map<String, MetaBean> meta;
    private List<RulePanelConfigBean> rulePanel;
    private List<SceneTemplateConfigBean> template;

    public Map<String, MetaBean> getMeta() {
        return this.meta;
    }

    public List<RulePanelConfigBean> getRulePanel() {
        return this.rulePanel;
    }

    public List<SceneTemplateConfigBean> getTemplate() {
        return this.template;
    }

    public void setMeta(Map<String, MetaBean> meta) {
        this.meta = meta;
    }

    public void setRulePanel(List<RulePanelConfigBean> rulePanel) {
        this.rulePanel = rulePanel;
    }

    public void setTemplate(List<SceneTemplateConfigBean> template) {
        this.template = template;
    }

    /**
     * The meta map is printed through its own toString. Both lists go through a new ListStringUtil
     * on each call, the same way RoomConfigBean prints its devices.
     */
    @Override
    public String toString() {
        return "SceneConfigBean{meta=" + this.meta + ", rulePanel=" + new ListStringUtil<>(this.rulePanel).toString() + ", template=" + new ListStringUtil<>(this.template).toString() + '}';
    }
}
