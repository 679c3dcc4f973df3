package com.calverex.smart.camera.wifiswitch.activity;

/**
 * Stands in for DeviceMessageActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceMessageActivity extends android.app.Activity {
}
