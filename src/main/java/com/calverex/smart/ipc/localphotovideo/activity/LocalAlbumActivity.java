package com.calverex.smart.ipc.localphotovideo.activity;

/**
 * Stands in for LocalAlbumActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class LocalAlbumActivity extends android.app.Activity {
}
