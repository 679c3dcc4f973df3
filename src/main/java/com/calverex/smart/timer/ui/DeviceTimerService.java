package com.calverex.smart.timer.ui;

/**
 * Stands in for DeviceTimerService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceTimerService extends com.calverex.smart.api.service.MicroService {
}
