package com.calverex.smart.ipc.messagecenter;

/**
 * Stands in for MessageCenterApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class MessageCenterApp extends com.calverex.smart.api.module.ModuleApp {
}
