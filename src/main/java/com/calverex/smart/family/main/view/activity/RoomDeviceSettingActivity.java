package com.calverex.smart.family.main.view.activity;

/**
 * Stands in for RoomDeviceSettingActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class RoomDeviceSettingActivity extends android.app.Activity {
}
