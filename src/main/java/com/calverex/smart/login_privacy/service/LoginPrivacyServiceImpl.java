package com.calverex.smart.login_privacy.service;

/**
 * Stands in for LoginPrivacyServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class LoginPrivacyServiceImpl extends com.calverex.smart.api.service.MicroService {
}
