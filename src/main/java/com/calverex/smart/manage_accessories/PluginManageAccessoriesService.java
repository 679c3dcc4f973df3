package com.calverex.smart.manage_accessories;

/**
 * Stands in for PluginManageAccessoriesService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class PluginManageAccessoriesService extends com.calverex.smart.api.service.MicroService {
}
