/*
 * Serializable holder for one condition entry: a type code, entity id, sub-ids and type, an
 * enabled flag, an attribute, and both a nested string list and a single expression string, all
 * set and read through plain accessors.
 */
package com.calverex.fitment.free.ui.bean;

import java.io.Serializable;
import java.util.List;

public class Condition implements Serializable {
    /**
     * Begins at -1, unlike entityType which begins at 0, so a fresh instance can be told apart
     * from one whose type was set to 0.
     */
    private int condType = -1;
    private String entityId;
    private String entitySubIds;
    private int entityType;
    private boolean enabled = false;
    /**
     * expr and expression are stored independently; setting one never updates the other.
     */
    private List<List<String>> expr;
    private String expression;
    private String attribute;

    public String getAttribute() {
        return attribute;
    }

    public int getCondType() {
        return condType;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntitySubIds() {
        return entitySubIds;
    }

    public int getEntityType() {
        return entityType;
    }

    public List<List<String>> getExpr() {
        return expr;
    }

    public String getExpression() {
        return expression;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setCondType(int condType) {
        this.condType = condType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntitySubIds(String entitySubIds) {
        this.entitySubIds = entitySubIds;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public void setExpr(List<List<String>> expr) {
        this.expr = expr;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
