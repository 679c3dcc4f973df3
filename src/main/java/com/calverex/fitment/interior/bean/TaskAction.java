/*
 * Describes one execution task as plain fields: the target entity's id and name, executor and
 * strategy strings, and three maps for display text and properties. It is a standalone class, not
 * a SceneTask subtype.
 */
package com.calverex.fitment.interior.bean;

import java.util.List;
import java.util.Map;

/**
 * Execution task
 */
public class TaskAction {
    /**
     * Maps each key to a list of display strings; null until set, and the getter hands back the
     * stored map itself.
     */
    private Map<String, List<String>> actionDisplayNew;
    private String actionExecutor;
    private String actionStrategy;
    private String entityId;
    private String entityName;
    /**
     * Both property maps hold Object values, so readers must check and cast each value; the
     * getters return the stored maps, so edits through them change this bean.
     */
    private Map<String, Object> executorProperty;
    private Map<String, Object> extraProperty;
    private String id;

    public Map<String, List<String>> getActionDisplayNew() {
        return actionDisplayNew;
    }

    public String getActionExecutor() {
        return actionExecutor;
    }

    public String getActionStrategy() {
        return actionStrategy;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public Map<String, Object> getExtraProperty() {
        return extraProperty;
    }

    public String getId() {
        return id;
    }

    public void setActionDisplayNew(Map<String, List<String>> actionDisplayNew) {
        this.actionDisplayNew = actionDisplayNew;
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    public void setActionStrategy(String actionStrategy) {
        this.actionStrategy = actionStrategy;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setExecutorProperty(Map<String, Object> executorProperty) {
        this.executorProperty = executorProperty;
    }

    public void setExtraProperty(Map<String, Object> extraProperty) {
        this.extraProperty = extraProperty;
    }

    public void setId(String id) {
        this.id = id;
    }
}
