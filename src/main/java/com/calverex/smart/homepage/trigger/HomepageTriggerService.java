package com.calverex.smart.homepage.trigger;

/**
 * Stands in for HomepageTriggerService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class HomepageTriggerService extends com.calverex.smart.api.service.MicroService {
}
