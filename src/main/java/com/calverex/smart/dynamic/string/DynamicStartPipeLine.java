package com.calverex.smart.dynamic.string;

/**
 * Stands in for DynamicStartPipeLine, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class DynamicStartPipeLine extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
