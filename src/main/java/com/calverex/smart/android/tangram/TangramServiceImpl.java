package com.calverex.smart.android.tangram;

/**
 * Stands in for TangramServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class TangramServiceImpl extends com.calverex.smart.api.service.MicroService {
}
