package com.calverex.smart.homepage.common;

/**
 * Stands in for HomeCommonServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class HomeCommonServiceImpl extends com.calverex.smart.api.service.MicroService {
}
