package com.calverex.smart.rnplugin.trctlocalalarmmanager.alarm;

/**
 * Stands in for LocalAlarmApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class LocalAlarmApp extends com.calverex.smart.api.module.ModuleApp {
}
