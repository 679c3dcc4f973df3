package com.calverex.smart.device_detail;

/**
 * Stands in for PluginDeviceDetailInfoService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class PluginDeviceDetailInfoService extends com.calverex.smart.api.service.MicroService {
}
