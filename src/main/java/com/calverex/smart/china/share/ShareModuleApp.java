package com.calverex.smart.china.share;

/**
 * Stands in for ShareModuleApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ShareModuleApp extends com.calverex.smart.api.module.ModuleApp {
}
