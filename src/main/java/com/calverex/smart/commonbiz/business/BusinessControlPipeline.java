package com.calverex.smart.commonbiz.business;

/**
 * Stands in for BusinessControlPipeline, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class BusinessControlPipeline extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
