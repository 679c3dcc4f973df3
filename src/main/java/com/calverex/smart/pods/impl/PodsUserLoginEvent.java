package com.calverex.smart.pods.impl;

/**
 * Stands in for PodsUserLoginEvent, a part of the larger app that this program does not hold; only the
 * event map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class PodsUserLoginEvent extends com.calverex.smart.api.module.ModuleApp {
}
