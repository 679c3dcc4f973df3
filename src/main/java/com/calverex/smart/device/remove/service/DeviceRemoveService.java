package com.calverex.smart.device.remove.service;

/**
 * Stands in for DeviceRemoveService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceRemoveService extends com.calverex.smart.api.service.MicroService {
}
