package com.calverex.smart.dynamic.string.service;

/**
 * Stands in for AbsLanguageDebugServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class AbsLanguageDebugServiceImpl extends com.calverex.smart.api.service.MicroService {
}
