package com.calverex.smart.push.honor;

/**
 * Stands in for HonorPushApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class HonorPushApp extends com.calverex.smart.api.module.ModuleApp {
}
