// Stand-in for the device SDK's IGroupListener (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

import java.util.Map;

public interface IGroupListener {
    void onDpUpdate(long groupId, String dps);

    void onGroupInfoUpdate(long groupId);

    void onGroupRemoved(long groupId);

    default void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes) {
    }
}
