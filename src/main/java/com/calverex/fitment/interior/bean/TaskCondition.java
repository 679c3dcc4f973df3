/*
 * Describes one trigger condition as plain fields: entity ids, name and type, a condition type, a
 * nested-list expression with its display string, and a trigger code. It is a standalone class,
 * not a SceneCondition subtype, although FitmentSceneCondition.converCondition copies fields with
 * several of the same names.
 */
package com.calverex.fitment.interior.bean;

import java.util.List;

/**
 * Triggering condition
 */
public class TaskCondition {
    private int condType;
    private String entityId;
    private String entityName;
    private String entitySubIds;
    private int entityType;
    /**
     * A list of string lists with no shape check; exprDisplay is stored separately and is not
     * derived from it.
     */
    private List<List<String>> expr;
    private String exprDisplay;
    private String id;
    /**
     * An int that stays 0 when never set.
     */
    private int trigger;

    public int getCondType() {
        return condType;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityName() {
        return entityName;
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

    public String getExprDisplay() {
        return exprDisplay;
    }

    public String getId() {
        return id;
    }

    public int getTrigger() {
        return trigger;
    }

    public void setCondType(int condType) {
        this.condType = condType;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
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

    public void setExprDisplay(String exprDisplay) {
        this.exprDisplay = exprDisplay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTrigger(int trigger) {
        this.trigger = trigger;
    }
}
