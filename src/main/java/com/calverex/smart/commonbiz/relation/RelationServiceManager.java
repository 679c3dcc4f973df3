package com.calverex.smart.commonbiz.relation;

/**
 * Stands in for RelationServiceManager, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class RelationServiceManager extends com.calverex.smart.commonbiz.relation.api.AbsRelationService {
}
