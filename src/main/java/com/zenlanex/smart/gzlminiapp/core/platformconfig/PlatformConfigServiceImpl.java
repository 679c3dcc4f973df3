package com.zenlanex.smart.gzlminiapp.core.platformconfig;

/**
 * Stands in for PlatformConfigServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class PlatformConfigServiceImpl extends com.calverex.smart.api.service.MicroService {
}
