package com.calverex.smart.location;

/**
 * Stands in for LocationApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class LocationApp extends com.calverex.smart.api.module.ModuleApp {
}
