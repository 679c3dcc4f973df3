package com.calverex.smart.bluet.gw;

/**
 * Stands in for BleGatewayServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class BleGatewayServiceImpl extends com.calverex.smart.api.service.MicroService {
}
