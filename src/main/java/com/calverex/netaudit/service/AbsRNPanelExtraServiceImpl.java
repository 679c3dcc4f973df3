package com.calverex.netaudit.service;

/**
 * Stands in for AbsRNPanelExtraServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class AbsRNPanelExtraServiceImpl extends com.calverex.smart.api.service.MicroService {
}
