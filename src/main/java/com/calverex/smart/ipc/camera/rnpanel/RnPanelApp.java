package com.calverex.smart.ipc.camera.rnpanel;

/**
 * Stands in for RnPanelApp, a part of the larger app that this program does not hold; only the
 * event map and module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class RnPanelApp extends com.calverex.smart.api.module.ModuleApp {
}
