package com.calverex.smart.device_detail.pipeline;

/**
 * Stands in for DeviceDetailAdapter15Pipeline, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DeviceDetailAdapter15Pipeline extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
