package com.calverex.device.tiny.business;

/**
 * Stands in for DevTinyBusinessService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DevTinyBusinessService extends com.calverex.smart.api.service.MicroService {
}
