package com.zenlanex.smart.gzlminiapp.core.prefetch;

/**
 * Stands in for GZLPreFetchServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class GZLPreFetchServiceImpl extends com.calverex.smart.api.service.MicroService {
}
