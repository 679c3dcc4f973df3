package com.calverex.smart.ws.channel;

/**
 * Stands in for UserLoginEvent, a part of the larger app that this program does not hold; only the
 * event map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class UserLoginEvent extends com.calverex.smart.api.module.ModuleApp {
}
