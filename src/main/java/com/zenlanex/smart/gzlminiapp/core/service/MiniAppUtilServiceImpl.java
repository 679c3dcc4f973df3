package com.zenlanex.smart.gzlminiapp.core.service;

/**
 * Stands in for MiniAppUtilServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class MiniAppUtilServiceImpl extends com.calverex.smart.api.service.MicroService {
}
