package com.calverex.smart.anonymous;

/**
 * Stands in for AnonymousRouterInterceptor, a part of the larger app that this program does not hold; only the
 * route interceptor map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class AnonymousRouterInterceptor implements com.calverex.smart.api.service.RedirectService.UrlInterceptor {
}
