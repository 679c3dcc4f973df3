package com.calverex.smart.family.room;

/**
 * Stands in for RoomSceneManagentActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class RoomSceneManagentActivity extends android.app.Activity {
}
