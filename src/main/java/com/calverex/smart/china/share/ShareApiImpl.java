package com.calverex.smart.china.share;

/**
 * Stands in for ShareApiImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ShareApiImpl extends com.calverex.smart.api.service.MicroService {
}
