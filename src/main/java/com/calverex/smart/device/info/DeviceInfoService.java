package com.calverex.smart.device.info;

/**
 * Stands in for DeviceInfoService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceInfoService extends com.calverex.smart.api.service.MicroService {
}
