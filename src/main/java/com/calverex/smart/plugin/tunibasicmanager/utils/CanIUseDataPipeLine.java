package com.calverex.smart.plugin.tunibasicmanager.utils;

/**
 * Stands in for CanIUseDataPipeLine, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CanIUseDataPipeLine extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
