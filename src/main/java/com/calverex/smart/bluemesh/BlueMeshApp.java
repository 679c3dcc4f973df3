package com.calverex.smart.bluemesh;

/**
 * Stands in for BlueMeshApp, a part of the larger app that this program does not hold; only the
 * event map and module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class BlueMeshApp extends com.calverex.smart.api.module.ModuleApp {
}
