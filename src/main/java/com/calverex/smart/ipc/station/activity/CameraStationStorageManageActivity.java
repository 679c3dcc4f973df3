package com.calverex.smart.ipc.station.activity;

/**
 * Stands in for CameraStationStorageManageActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraStationStorageManageActivity extends android.app.Activity {
}
