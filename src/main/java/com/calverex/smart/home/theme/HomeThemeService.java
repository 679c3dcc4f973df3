package com.calverex.smart.home.theme;

/**
 * Stands in for HomeThemeService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class HomeThemeService extends com.calverex.smart.api.service.MicroService {
}
