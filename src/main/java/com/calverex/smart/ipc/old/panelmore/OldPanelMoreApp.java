package com.calverex.smart.ipc.old.panelmore;

/**
 * Stands in for OldPanelMoreApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class OldPanelMoreApp extends com.calverex.smart.api.module.ModuleApp {
}
