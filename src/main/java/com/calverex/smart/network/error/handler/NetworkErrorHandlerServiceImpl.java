package com.calverex.smart.network.error.handler;

/**
 * Stands in for NetworkErrorHandlerServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class NetworkErrorHandlerServiceImpl extends com.calverex.smart.api.service.MicroService {
}
