package com.calverex.smart.family;

/**
 * Stands in for FamilyManageApp, a part of the larger app that this program does not hold; only the
 * event map and module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class FamilyManageApp extends com.calverex.smart.api.module.ModuleApp {
}
