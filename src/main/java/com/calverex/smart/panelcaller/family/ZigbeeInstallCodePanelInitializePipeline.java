package com.calverex.smart.panelcaller.family;

/**
 * Stands in for ZigbeeInstallCodePanelInitializePipeline, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ZigbeeInstallCodePanelInitializePipeline extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
