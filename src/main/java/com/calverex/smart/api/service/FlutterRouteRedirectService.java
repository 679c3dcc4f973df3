package com.calverex.smart.api.service;

/**
 * Redirect point for routes opened from Flutter pages. No part of this program implements it, so
 * the lookup gives null.
 */
public abstract class FlutterRouteRedirectService extends MicroService {

    public abstract void w1(RedirectService.UrlInterceptor interceptor);
}
