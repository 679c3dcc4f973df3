package com.calverex.smart.paneltab.service;

/**
 * Stands in for ThingPanelTabEntranceServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ThingPanelTabEntranceServiceImpl extends com.calverex.smart.api.service.MicroService {
}
