package com.calverex.smart.camera.rctpackage.caller;

/**
 * Stands in for CameraRCTPackageCallerServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraRCTPackageCallerServiceImpl extends com.calverex.smart.api.service.MicroService {
}
