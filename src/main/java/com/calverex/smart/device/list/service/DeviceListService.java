package com.calverex.smart.device.list.service;

/**
 * Stands in for DeviceListService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceListService extends com.calverex.smart.api.service.MicroService {
}
