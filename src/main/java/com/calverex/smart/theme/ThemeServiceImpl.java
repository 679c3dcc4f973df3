package com.calverex.smart.theme;

/**
 * Stands in for ThemeServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ThemeServiceImpl extends com.calverex.smart.api.service.MicroService {
}
