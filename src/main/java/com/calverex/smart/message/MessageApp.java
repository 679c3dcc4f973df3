package com.calverex.smart.message;

/**
 * Stands in for MessageApp, a part of the larger app that this program does not hold; only the
 * event map and module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class MessageApp extends com.calverex.smart.api.module.ModuleApp {
}
