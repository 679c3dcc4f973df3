package com.zenlanex.smart.gzlminiapp.core.constants;

/** An event of the mini-app's "more" menu, by its type name. */
public class MoreEventType {
    private final String type;

    public MoreEventType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
