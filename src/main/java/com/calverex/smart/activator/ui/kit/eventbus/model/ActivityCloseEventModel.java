package com.calverex.smart.activator.ui.kit.eventbus.model;

/**
 * Event of the activation pages closing; type "close_all" when the whole activation flow closed.
 */
public class ActivityCloseEventModel {
    private final String type;

    public ActivityCloseEventModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String b() {
        return type;
    }
}
