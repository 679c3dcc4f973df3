package com.calverex.smart.sim;

/**
 * Stands in for IotCardFlowService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class IotCardFlowService extends com.calverex.smart.api.service.MicroService {
}
