package com.calverex.smart.bluet;

/**
 * Stands in for ThingBluetoothLoginEvent, a part of the larger app that this program does not hold; only the
 * event map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ThingBluetoothLoginEvent extends com.calverex.smart.api.module.ModuleApp {
}
