package com.calverex.smart.commonbiz.iconfont;

/**
 * Stands in for IconFontServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class IconFontServiceImpl extends com.calverex.smart.api.service.MicroService {
}
