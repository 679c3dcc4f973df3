/*
 * Immutable event carrying the id of a renamed group and its new name, read through the two
 * getters.
 */
package com.calverex.stencil.event.type;

/**
 * A group was renamed.
 */
public class GroupNameEditEventModel {

    private final long groupId;
    private final String name;

    public GroupNameEditEventModel(long groupId, String name) {
        this.groupId = groupId;
        this.name = name;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }
}
