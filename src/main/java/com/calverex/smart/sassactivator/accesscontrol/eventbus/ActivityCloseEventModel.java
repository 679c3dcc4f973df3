/*
 * Carries the list of activity names that a close notification refers to.
 */
package com.calverex.smart.sassactivator.accesscontrol.eventbus;

import java.util.List;

/**
 * 关闭页面通知
 */
public class ActivityCloseEventModel {
    private List<String> closedActivities;

    public List<String> getClosedActivities() { return closedActivities; }
}
