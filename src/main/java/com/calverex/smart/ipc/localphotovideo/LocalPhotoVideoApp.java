package com.calverex.smart.ipc.localphotovideo;

/**
 * Stands in for LocalPhotoVideoApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class LocalPhotoVideoApp extends com.calverex.smart.api.module.ModuleApp {
}
