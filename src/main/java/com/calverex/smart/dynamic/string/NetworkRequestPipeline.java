package com.calverex.smart.dynamic.string;

/**
 * Stands in for NetworkRequestPipeline, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class NetworkRequestPipeline extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
