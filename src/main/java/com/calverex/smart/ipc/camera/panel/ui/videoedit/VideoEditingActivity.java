package com.calverex.smart.ipc.camera.panel.ui.videoedit;

/**
 * Stands in for VideoEditingActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class VideoEditingActivity extends android.app.Activity {
}
