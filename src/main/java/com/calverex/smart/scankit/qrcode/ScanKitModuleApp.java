package com.calverex.smart.scankit.qrcode;

/**
 * Stands in for ScanKitModuleApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ScanKitModuleApp extends com.calverex.smart.api.module.ModuleApp {
}
