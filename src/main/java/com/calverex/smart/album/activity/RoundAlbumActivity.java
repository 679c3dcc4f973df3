package com.calverex.smart.album.activity;

/**
 * Stands in for RoundAlbumActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class RoundAlbumActivity extends android.app.Activity {
}
