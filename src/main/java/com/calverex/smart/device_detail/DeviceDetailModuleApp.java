package com.calverex.smart.device_detail;

/**
 * Stands in for DeviceDetailModuleApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceDetailModuleApp extends com.calverex.smart.api.module.ModuleApp {
}
