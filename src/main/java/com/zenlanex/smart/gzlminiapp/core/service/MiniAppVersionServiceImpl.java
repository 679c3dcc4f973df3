package com.zenlanex.smart.gzlminiapp.core.service;

/**
 * Stands in for MiniAppVersionServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class MiniAppVersionServiceImpl extends com.calverex.smart.api.service.MicroService {
}
