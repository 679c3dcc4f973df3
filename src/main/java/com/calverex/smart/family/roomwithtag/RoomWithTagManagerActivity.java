package com.calverex.smart.family.roomwithtag;

/**
 * Stands in for RoomWithTagManagerActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class RoomWithTagManagerActivity extends android.app.Activity {
}
