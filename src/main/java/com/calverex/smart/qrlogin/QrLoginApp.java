package com.calverex.smart.qrlogin;

/**
 * Stands in for QrLoginApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class QrLoginApp extends com.calverex.smart.api.module.ModuleApp {
}
