package com.calverex.smart.panel.custom.service;

/**
 * Stands in for CustomPanelServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CustomPanelServiceImpl extends com.calverex.smart.api.service.MicroService {
}
