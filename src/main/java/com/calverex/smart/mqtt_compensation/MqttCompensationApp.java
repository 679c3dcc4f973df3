package com.calverex.smart.mqtt_compensation;

/**
 * Stands in for MqttCompensationApp, a part of the larger app that this program does not hold; only the
 * event map and module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class MqttCompensationApp extends com.calverex.smart.api.module.ModuleApp {
}
