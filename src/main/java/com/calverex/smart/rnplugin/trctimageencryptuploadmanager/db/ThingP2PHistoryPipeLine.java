package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.db;

/**
 * Stands in for ThingP2PHistoryPipeLine, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ThingP2PHistoryPipeLine extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
