package com.calverex.smart.advertisement.api;

/**
 * Stands in for AdRoute, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class AdRoute extends com.calverex.smart.api.module.ModuleApp {
}
