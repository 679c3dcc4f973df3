package com.calverex.smart.privacy.auth.model;

/**
 * Stands in for PrivacyAuthorizationService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class PrivacyAuthorizationService extends com.calverex.smart.api.service.MicroService {
}
