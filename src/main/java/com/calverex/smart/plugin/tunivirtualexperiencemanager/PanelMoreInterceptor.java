package com.calverex.smart.plugin.tunivirtualexperiencemanager;

/**
 * Stands in for PanelMoreInterceptor, a part of the larger app that this program does not hold; only the
 * route interceptor map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class PanelMoreInterceptor implements com.calverex.smart.api.service.RedirectService.UrlInterceptor {
}
