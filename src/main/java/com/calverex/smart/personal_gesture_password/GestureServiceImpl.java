package com.calverex.smart.personal_gesture_password;

/**
 * Stands in for GestureServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class GestureServiceImpl extends com.calverex.smart.api.service.MicroService {
}
