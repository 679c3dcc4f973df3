package com.calverex.smart.activator.scan.qrcode;

/**
 * Stands in for ScanApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ScanApp extends com.calverex.smart.api.module.ModuleApp {
}
