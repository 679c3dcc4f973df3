package com.calverex.smart.dashboard;

/**
 * Stands in for ClassicDashboardServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ClassicDashboardServiceImpl extends com.calverex.smart.api.service.MicroService {
}
