package com.zenlanex.smart.gzlminiapp.miniapp_rnbridge;

/**
 * Stands in for RNBridgeProvider, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class RNBridgeProvider extends com.calverex.smart.api.service.MicroService {
}
