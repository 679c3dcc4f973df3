package com.zenlanex.smart.gzlminiapp.smart.interceptor;

/**
 * Stands in for GZLH5ServiceInterceptor, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class GZLH5ServiceInterceptor extends com.calverex.smart.api.service.MicroService {
}
