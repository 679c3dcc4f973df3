package com.calverex.smart.theme.dynamic.resource;

/**
 * Stands in for ThingResourceServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ThingResourceServiceImpl extends com.calverex.smart.api.service.MicroService {
}
