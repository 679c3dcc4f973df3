package com.calverex.smart.framework.config;

/**
 * One handler of an event in the event registry: its class (a ModuleApp that hears the event
 * through invokeEvent) and whether it hears it on a background thread.
 */
public class EventModuleModel {
    public Class<?> name;
    public boolean thread;
}
