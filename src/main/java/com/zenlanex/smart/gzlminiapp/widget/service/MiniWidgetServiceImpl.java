package com.zenlanex.smart.gzlminiapp.widget.service;

/**
 * Stands in for MiniWidgetServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class MiniWidgetServiceImpl extends com.calverex.smart.api.service.MicroService {
}
