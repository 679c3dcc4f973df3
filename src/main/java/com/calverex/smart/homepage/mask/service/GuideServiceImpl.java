package com.calverex.smart.homepage.mask.service;

/**
 * Stands in for GuideServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class GuideServiceImpl extends com.calverex.smart.api.service.MicroService {
}
