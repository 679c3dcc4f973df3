package com.calverex.smart.camera.blackpanel;

/**
 * Stands in for BlackPanelApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class BlackPanelApp extends com.calverex.smart.api.module.ModuleApp {
}
