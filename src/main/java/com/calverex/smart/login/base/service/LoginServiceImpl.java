package com.calverex.smart.login.base.service;

/**
 * Stands in for LoginServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class LoginServiceImpl extends com.calverex.smart.api.service.MicroService {
}
