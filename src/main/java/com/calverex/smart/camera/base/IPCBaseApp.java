package com.calverex.smart.camera.base;

/**
 * Stands in for IPCBaseApp, a part of the larger app that this program does not hold; only the
 * event map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class IPCBaseApp extends com.calverex.smart.api.module.ModuleApp {
}
