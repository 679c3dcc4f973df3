package com.calverex.group_ui_api;

import com.calverex.smart.api.service.MicroService;

/** The group part's service behind ThingGroupManager, found by this class's name. */
public abstract class GroupManagerService extends MicroService implements IGroupManager {
}
