package com.calverex.smart.stat;

/**
 * Stands in for StatUploadInitPipeline, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class StatUploadInitPipeline extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
