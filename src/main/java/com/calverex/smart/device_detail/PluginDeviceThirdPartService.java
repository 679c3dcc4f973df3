package com.calverex.smart.device_detail;

/**
 * Stands in for PluginDeviceThirdPartService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class PluginDeviceThirdPartService extends com.calverex.smart.api.service.MicroService {
}
