package com.calverex.device.base.info;

/**
 * Stands in for DevEditService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DevEditService extends com.calverex.smart.api.service.MicroService {
}
