package com.calverex.smart.crashcaught.thing;

/**
 * Stands in for ThingCrashServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ThingCrashServiceImpl extends com.calverex.smart.api.service.MicroService {
}
