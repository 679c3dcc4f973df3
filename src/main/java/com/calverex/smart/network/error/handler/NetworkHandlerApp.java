package com.calverex.smart.network.error.handler;

/**
 * Stands in for NetworkHandlerApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class NetworkHandlerApp extends com.calverex.smart.api.module.ModuleApp {
}
