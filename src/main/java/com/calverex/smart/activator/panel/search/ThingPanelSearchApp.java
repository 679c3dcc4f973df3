package com.calverex.smart.activator.panel.search;

/**
 * Stands in for ThingPanelSearchApp, a part of the larger app that this program does not hold; only the
 * event map and module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ThingPanelSearchApp extends com.calverex.smart.api.module.ModuleApp {
}
