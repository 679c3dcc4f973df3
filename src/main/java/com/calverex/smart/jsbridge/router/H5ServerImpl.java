package com.calverex.smart.jsbridge.router;

/**
 * Stands in for H5ServerImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class H5ServerImpl extends com.calverex.smart.api.service.MicroService {
}
