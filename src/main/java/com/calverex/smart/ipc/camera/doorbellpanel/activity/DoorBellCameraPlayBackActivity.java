package com.calverex.smart.ipc.camera.doorbellpanel.activity;

/**
 * Stands in for DoorBellCameraPlayBackActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DoorBellCameraPlayBackActivity extends android.app.Activity {
}
