/*
 * Extends the library SceneTask with local rule data for one action: a data-point id, name and
 * property map, a strategy property map, node and parent device ids, a sub-cluster id and name,
 * and a multi-gateway flag. Accessors store and return values as given. Being Serializable and
 * Cloneable lets callers serialize a task or copy it through clone.
 */
package com.calverex.fitment.sdk.api.model.bean;

import androidx.annotation.NonNull;

import com.calverex.smart.home.sdk.bean.scene.SceneTask;

import java.io.Serializable;
import java.util.Map;

public class LocalSceneTask extends SceneTask implements Serializable, Cloneable {
    /**
     * Boxed Integer, so unlike the primitive fields it stays null when no data point id has been
     * set.
     */
    private Integer dpId;
    private String dpName;
    private Map<String, Object> dpProperty;
    private boolean multiGatewayRule;
    private String nodeId;
    private String parentDevId;
    private Map<String, Object> strategyProperty;
    private String subClusterId;
    private String subClusterName;

    public Integer getDpId() {
        return this.dpId;
    }

    public String getDpName() {
        return this.dpName;
    }

    public Map<String, Object> getDpProperty() {
        return this.dpProperty;
    }

    public String getNodeId() {
        return this.nodeId;
    }

    public String getParentDevId() {
        return this.parentDevId;
    }

    public Map<String, Object> getStrategyProperty() {
        return this.strategyProperty;
    }

    public String getSubClusterId() {
        return this.subClusterId;
    }

    public String getSubClusterName() {
        return this.subClusterName;
    }

    public boolean isMultiGatewayRule() {
        return this.multiGatewayRule;
    }

    public void setDpId(Integer dpId) {
        this.dpId = dpId;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    public void setDpProperty(Map<String, Object> dpProperty) {
        this.dpProperty = dpProperty;
    }

    public void setMultiGatewayRule(boolean multiGatewayRule) {
        this.multiGatewayRule = multiGatewayRule;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setParentDevId(String parentDevId) {
        this.parentDevId = parentDevId;
    }

    public void setStrategyProperty(Map<String, Object> strategyProperty) {
        this.strategyProperty = strategyProperty;
    }

    public void setSubClusterId(String subClusterId) {
        this.subClusterId = subClusterId;
    }

    public void setSubClusterName(String subClusterName) {
        this.subClusterName = subClusterName;
    }

    /**
     * Can be called only from this package or subclasses. It casts the superclass clone to this
     * type and builds no new Map itself, so nothing here copies dpProperty or strategyProperty. If
     * CloneNotSupportedException is thrown, the stack trace is printed and null is returned.
     */
    @Override
    @NonNull
    protected LocalSceneTask clone() {
        try {
            return (LocalSceneTask) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
