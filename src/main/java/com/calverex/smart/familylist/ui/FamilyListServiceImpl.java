package com.calverex.smart.familylist.ui;

/**
 * Stands in for FamilyListServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class FamilyListServiceImpl extends com.calverex.smart.api.service.MicroService {
}
