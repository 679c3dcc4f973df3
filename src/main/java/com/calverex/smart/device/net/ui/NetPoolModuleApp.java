package com.calverex.smart.device.net.ui;

/**
 * Stands in for NetPoolModuleApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class NetPoolModuleApp extends com.calverex.smart.api.module.ModuleApp {
}
