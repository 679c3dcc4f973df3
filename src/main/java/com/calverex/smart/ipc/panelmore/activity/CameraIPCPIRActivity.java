package com.calverex.smart.ipc.panelmore.activity;

/**
 * Stands in for CameraIPCPIRActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraIPCPIRActivity extends android.app.Activity {
}
