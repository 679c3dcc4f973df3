package com.calverex.smart.iot.preview.swap;

/**
 * Stands in for DynamicDrawableServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DynamicDrawableServiceImpl extends com.calverex.smart.api.service.MicroService {
}
