package com.calverex.smart.framework.config;

/**
 * One page of the page registry: the Activity a page key opens, and whether it replaces the
 * calling page.
 */
public class RoutePageModel {
    public Class<?> name;
    public boolean replace;
}
