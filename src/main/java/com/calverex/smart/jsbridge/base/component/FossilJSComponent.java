package com.calverex.smart.jsbridge.base.component;

import com.calverex.smart.jsbridge.runtime.HybridContext;

/**
 * A native component the page's JavaScript calls by name: execute runs one method.
 */
public abstract class FossilJSComponent {
    protected final HybridContext context;

    public FossilJSComponent(HybridContext context) {
        this.context = context;
    }

    /** Runs a method the page called; true when the page stays. */
    public abstract boolean execute(String methodName, String params);

    public abstract String getName();
}
