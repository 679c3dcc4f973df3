package com.calverex.smart.activator.device.guide;

/**
 * Stands in for ActivatorDeviceGuideApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ActivatorDeviceGuideApp extends com.calverex.smart.api.module.ModuleApp {
}
