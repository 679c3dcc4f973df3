package com.calverex.smart.ipc.camera.tocopanel;

/**
 * Stands in for TocoPanelApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class TocoPanelApp extends com.calverex.smart.api.module.ModuleApp {
}
