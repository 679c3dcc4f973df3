package com.calverex.smart.ws.channel;

/**
 * Stands in for WSChannelServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class WSChannelServiceImpl extends com.calverex.smart.api.service.MicroService {
}
