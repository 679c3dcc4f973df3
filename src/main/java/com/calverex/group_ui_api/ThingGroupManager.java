/*
 * Implements IGroupManager by forwarding every call to a GroupManagerService. The service is
 * looked up once, by the interface's class name, when the eager singleton is built. If no service
 * is found, the field stays null for the life of the instance, and each method returns a fallback:
 * false, GroupState.NONE, or null for checkGroupJoined.
 */
package com.calverex.group_ui_api;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.calverex.smart.api.service.MicroServiceManager;

public class ThingGroupManager implements IGroupManager {
    private final GroupManagerService groupService;

    private ThingGroupManager() {
        // Because this runs during class initialization, a service registered after
        // ThingGroupManager is first used is never picked up.
        groupService = MicroServiceManager.getInstance().findServiceByInterface(GroupManagerService.class.getName());
    }

    private static final ThingGroupManager ins = new ThingGroupManager();

    public static ThingGroupManager getInstance() {
        return ins;
    }

    @Override
    public Boolean checkGroupName(@NonNull String groupName) {
        if (groupService != null) {
            return groupService.checkGroupName(groupName);
        }
        return false;
    }

    @Override
    public GroupState queryGroupState(@NonNull Activity activity, @NonNull String communityId) {
        if (groupService != null) {
            return groupService.queryGroupState(activity, communityId);
        }
        return GroupState.NONE;
    }

    @Override
    public Boolean checkGroupJoined(long devId) {
        if (groupService != null) {
            return groupService.checkGroupJoined(devId);
        }
        // With no service this returns null rather than false, so callers must check for null
        // before unboxing.
        return null;
    }

    @Override
    public GroupState resolveGroupState(@NonNull Activity activity, long communityId) {
        if (groupService != null) {
            return groupService.resolveGroupState(activity, communityId);
        }
        return GroupState.NONE;
    }

    @Override
    public GroupState startGroupFlow(@NonNull Activity activity, @NonNull Bundle bundle) {
        if (groupService != null) {
            return groupService.startGroupFlow(activity, bundle);
        }
        return GroupState.NONE;
    }
}
