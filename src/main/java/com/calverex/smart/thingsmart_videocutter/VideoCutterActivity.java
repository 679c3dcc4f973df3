package com.calverex.smart.thingsmart_videocutter;

/**
 * Stands in for VideoCutterActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class VideoCutterActivity extends android.app.Activity {
}
