package com.calverex.smart.netdiagnosis;

/**
 * Stands in for NetDiagnosisModuleApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class NetDiagnosisModuleApp extends com.calverex.smart.api.module.ModuleApp {
}
