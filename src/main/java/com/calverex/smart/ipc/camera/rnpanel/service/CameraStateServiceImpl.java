package com.calverex.smart.ipc.camera.rnpanel.service;

/**
 * Stands in for CameraStateServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraStateServiceImpl extends com.calverex.smart.api.service.MicroService {
}
