package com.calverex.smart.rntab.service;

/**
 * Stands in for PanelTabServiceManager, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class PanelTabServiceManager extends com.calverex.smart.api.service.MicroService {
}
