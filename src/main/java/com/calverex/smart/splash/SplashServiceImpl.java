package com.calverex.smart.splash;

/**
 * Stands in for SplashServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class SplashServiceImpl extends com.calverex.smart.api.service.MicroService {
}
