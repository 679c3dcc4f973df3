package com.calverex.smart.commonbiz.family;

/**
 * Stands in for FamilyLoginPipeline, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class FamilyLoginPipeline extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
