package com.calverex.smart.dynamic.string.service;

/**
 * Stands in for DynamicEventApp, a part of the larger app that this program does not hold; only the
 * event map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DynamicEventApp extends com.calverex.smart.api.module.ModuleApp {
}
