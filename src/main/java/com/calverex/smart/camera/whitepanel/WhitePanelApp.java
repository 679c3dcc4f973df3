package com.calverex.smart.camera.whitepanel;

/**
 * Stands in for WhitePanelApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class WhitePanelApp extends com.calverex.smart.api.module.ModuleApp {
}
