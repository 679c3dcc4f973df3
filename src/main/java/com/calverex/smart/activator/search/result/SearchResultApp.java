package com.calverex.smart.activator.search.result;

/**
 * Stands in for SearchResultApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class SearchResultApp extends com.calverex.smart.api.module.ModuleApp {
}
