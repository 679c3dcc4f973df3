/*
 * Callback that receives a GroupNameEditEventModel with a group id and new name.
 */
package com.calverex.stencil.event;

import com.calverex.stencil.event.type.GroupNameEditEventModel;

/**
 * Receiver of GroupNameEditEventModel events.
 */
public interface GroupNameEditEvent {
    void onEvent(GroupNameEditEventModel event);
}
