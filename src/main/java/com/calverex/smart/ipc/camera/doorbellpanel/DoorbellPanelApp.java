package com.calverex.smart.ipc.camera.doorbellpanel;

/**
 * Stands in for DoorbellPanelApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DoorbellPanelApp extends com.calverex.smart.api.module.ModuleApp {
}
