package com.calverex.smart.device_detail;

/**
 * Stands in for DeviceDetailActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceDetailActivity extends android.app.Activity {
}
