package com.calverex.device.base.info;

/**
 * Stands in for DevBaseInfoModuleApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DevBaseInfoModuleApp extends com.calverex.smart.api.module.ModuleApp {
}
