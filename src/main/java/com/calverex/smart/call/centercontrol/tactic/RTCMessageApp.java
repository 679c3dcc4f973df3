package com.calverex.smart.call.centercontrol.tactic;

/**
 * Stands in for RTCMessageApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class RTCMessageApp extends com.calverex.smart.api.module.ModuleApp {
}
