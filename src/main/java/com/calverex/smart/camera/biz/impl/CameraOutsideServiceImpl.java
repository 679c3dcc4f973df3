package com.calverex.smart.camera.biz.impl;

/**
 * Stands in for CameraOutsideServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraOutsideServiceImpl extends com.calverex.smart.api.service.MicroService {
}
