package com.calverex.smart.login.captcha;

/**
 * Stands in for CaptchaServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CaptchaServiceImpl extends com.calverex.smart.api.service.MicroService {
}
