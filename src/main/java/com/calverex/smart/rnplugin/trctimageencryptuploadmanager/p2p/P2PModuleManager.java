package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.p2p;

/**
 * Stands in for P2PModuleManager, a part of the larger app that this program does not hold; only the
 * event map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class P2PModuleManager extends com.calverex.smart.api.module.ModuleApp {
}
