package com.calverex.sdk.yu.initializer;

/**
 * Stands in for YuInitializeService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class YuInitializeService extends com.calverex.smart.api.service.MicroService {
}
