package com.zenlanex.smart.gzlminiapp.core.service;

/**
 * Stands in for MiniAppExtApiServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class MiniAppExtApiServiceImpl extends com.zenlanex.smart.gzlminiapp.core.api.miniapp.AbsMiniAppExtApiService {
}
