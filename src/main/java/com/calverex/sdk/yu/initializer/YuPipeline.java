package com.calverex.sdk.yu.initializer;

/**
 * Stands in for YuPipeline, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class YuPipeline extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
