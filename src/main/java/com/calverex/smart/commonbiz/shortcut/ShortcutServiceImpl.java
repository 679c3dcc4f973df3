package com.calverex.smart.commonbiz.shortcut;

/**
 * Stands in for ShortcutServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ShortcutServiceImpl extends com.calverex.smart.api.service.MicroService {
}
