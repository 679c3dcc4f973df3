package com.calverex.smart.logupload;

/**
 * Stands in for LogUploadModuleApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class LogUploadModuleApp extends com.calverex.smart.api.module.ModuleApp {
}
