package com.calverex.smart.device.restart;

/**
 * Stands in for DeviceRestartActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceRestartActivity extends android.app.Activity {
}
