package com.calverex.smart.ipc.ap.activity;

/**
 * Stands in for CameraAPActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraAPActivity extends android.app.Activity {
}
