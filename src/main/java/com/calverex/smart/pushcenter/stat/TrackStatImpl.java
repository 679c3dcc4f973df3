package com.calverex.smart.pushcenter.stat;

/**
 * Stands in for TrackStatImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class TrackStatImpl extends com.calverex.smart.api.service.MicroService {
}
