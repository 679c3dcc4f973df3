/*
 * Serializable holder for one action entry: an executor name, an entity id, a map of executor
 * properties, a strategy, an attribute and two flags, each read and written through plain
 * accessors with no checks or derived values.
 */
package com.calverex.fitment.free.ui.bean;

import java.io.Serializable;
import java.util.Map;

public class Action implements Serializable {
    private String actionExecutor;
    private String entityId;
    /**
     * The map is stored and returned by reference, so changes made through the map from
     * getExecutorProperty show up in this object; Java serialization of an Action succeeds only if
     * the map and its values are serializable.
     */
    private Map<String, Object> executorProperty;

    private String actionStrategy;
    private String attribute;
    private boolean devDelMark;
    private boolean enabled;

    public String getActionExecutor() {
        return actionExecutor;
    }

    public String getActionStrategy() {
        return actionStrategy;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getEntityId() {
        return entityId;
    }

    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public boolean isDevDelMark() {
        return devDelMark;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    public void setActionStrategy(String actionStrategy) {
        this.actionStrategy = actionStrategy;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setDevDelMark(boolean devDelMark) {
        this.devDelMark = devDelMark;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setExecutorProperty(Map<String, Object> executorProperty) {
        this.executorProperty = executorProperty;
    }
}
