package com.calverex.smart.commonbiz.family;

/**
 * Stands in for FamilyManagerService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class FamilyManagerService extends com.calverex.smart.api.service.MicroService {
}
