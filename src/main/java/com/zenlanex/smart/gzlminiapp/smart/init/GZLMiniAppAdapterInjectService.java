package com.zenlanex.smart.gzlminiapp.smart.init;

/**
 * Stands in for GZLMiniAppAdapterInjectService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class GZLMiniAppAdapterInjectService extends com.zenlanex.smart.gzlminiapp.smart_api.AbsMiniAppConfigInjectService {
}
