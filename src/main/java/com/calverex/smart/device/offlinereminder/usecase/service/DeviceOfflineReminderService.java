package com.calverex.smart.device.offlinereminder.usecase.service;

/**
 * Stands in for DeviceOfflineReminderService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceOfflineReminderService extends com.calverex.smart.api.service.MicroService {
}
