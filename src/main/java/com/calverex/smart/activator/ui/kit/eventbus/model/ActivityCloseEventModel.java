package com.calverex.smart.activator.ui.kit.eventbus.model;

/**
 * Asks the open pages to close (type "close_all": every page of the activation flow and those
 * waiting for it); sent on the SDK's event bus by ThingConfigEventSender.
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
