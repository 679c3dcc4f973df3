package com.calverex.smart.p2p.load;

/**
 * Stands in for ThingP2PLoadManager, a part of the larger app that this program does not hold; only the
 * event map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ThingP2PLoadManager extends com.calverex.smart.api.module.ModuleApp {
}
