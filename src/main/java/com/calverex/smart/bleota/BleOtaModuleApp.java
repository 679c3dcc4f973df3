package com.calverex.smart.bleota;

/**
 * Stands in for BleOtaModuleApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class BleOtaModuleApp extends com.calverex.smart.api.module.ModuleApp {
}
