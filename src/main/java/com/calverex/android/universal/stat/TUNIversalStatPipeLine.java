package com.calverex.android.universal.stat;

/**
 * Stands in for TUNIversalStatPipeLine, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class TUNIversalStatPipeLine extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
