package com.calverex.smart.ipc.camera.clouddisk.activity;

/**
 * Stands in for CameraCloudDiskActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraCloudDiskActivity extends android.app.Activity {
}
