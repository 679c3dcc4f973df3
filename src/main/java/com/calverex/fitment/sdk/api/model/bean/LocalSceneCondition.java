/*
 * Extends the library SceneCondition with local rule data: a node id, a parent device id, an
 * integer trigger code, and two flags for device conditions and multi-gateway rules. Each of these
 * is reached only through plain accessors. Implementing Serializable and Cloneable lets instances
 * be serialized and copied through clone.
 */
package com.calverex.fitment.sdk.api.model.bean;

import androidx.annotation.NonNull;

import com.calverex.smart.home.sdk.bean.scene.SceneCondition;

import java.io.Serializable;

public class LocalSceneCondition extends SceneCondition implements Serializable, Cloneable {
    private boolean deviceCondition;
    private boolean multiGatewayRule;
    private String nodeId;
    private String parentDevId;
    private int trigger;

    public String getNodeId() {
        return this.nodeId;
    }

    public String getParentDevId() {
        return this.parentDevId;
    }

    public int getTrigger() {
        return this.trigger;
    }

    public boolean isDeviceCondition() {
        return this.deviceCondition;
    }

    public boolean isMultiGatewayRule() {
        return this.multiGatewayRule;
    }

    public void setDeviceCondition(boolean deviceCondition) {
        this.deviceCondition = deviceCondition;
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

    public void setTrigger(int trigger) {
        this.trigger = trigger;
    }

    /**
     * Protected, so it can be called only from this package or from subclasses. It casts the
     * superclass clone to this type. If CloneNotSupportedException is thrown, it prints the stack
     * trace and returns null.
     */
    @Override
    @NonNull
    protected LocalSceneCondition clone() {
        try {
            return (LocalSceneCondition) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
