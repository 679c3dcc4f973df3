package com.calverex.smart.homepage;

/**
 * Stands in for HomePageApp, a part of the larger app that this program does not hold; only the
 * event map and module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class HomePageApp extends com.calverex.smart.api.module.ModuleApp {
}
