package com.calverex.smart.ipc.presetpoint.activity;

/**
 * Stands in for CameraPresetPointActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraPresetPointActivity extends android.app.Activity {
}
