/*
 * Declares the group operations that callers use: checking a group name, querying and resolving
 * group state for a community, checking whether a device has joined a group, and starting the
 * group flow from an Activity.
 */
package com.calverex.group_ui_api;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

public interface IGroupManager {
    /**
     * 校验分组名称是否合规
     * @param groupName 分组名称
     */
    Boolean checkGroupName(@NonNull String groupName);

    GroupState startGroupFlow(@NonNull Activity activity, @NonNull Bundle bundle);

    /**
     * 查询是否包含分组
     * @param communityId   小区ID
     */
    GroupState queryGroupState(@NonNull Activity activity, @NonNull String communityId);

    /**
     * 校验设备是否加入分组
     * @param devId 设备ID
     */
    Boolean checkGroupJoined(long devId);

    /**
     * The community ID here is a long, while queryGroupState takes it as a String.
     */
    GroupState resolveGroupState(@NonNull Activity activity, long communityId);
}
