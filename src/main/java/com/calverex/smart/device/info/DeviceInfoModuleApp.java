package com.calverex.smart.device.info;

/**
 * Stands in for DeviceInfoModuleApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceInfoModuleApp extends com.calverex.smart.api.module.ModuleApp {
}
