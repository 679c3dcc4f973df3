package com.calverex.smart.native_uibizcomponents;

/**
 * Stands in for NativeUiBizComponentLaunchPipeline, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class NativeUiBizComponentLaunchPipeline extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
