package com.calverex.smart.personal_gesture_password;

/**
 * Stands in for GestureApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class GestureApp extends com.calverex.smart.api.module.ModuleApp {
}
