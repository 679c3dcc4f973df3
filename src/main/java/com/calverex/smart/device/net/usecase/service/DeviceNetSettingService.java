package com.calverex.smart.device.net.usecase.service;

/**
 * Stands in for DeviceNetSettingService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceNetSettingService extends com.calverex.smart.api.service.MicroService {
}
