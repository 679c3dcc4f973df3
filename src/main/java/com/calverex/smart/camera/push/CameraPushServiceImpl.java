package com.calverex.smart.camera.push;

/**
 * Stands in for CameraPushServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraPushServiceImpl extends com.calverex.smart.api.service.MicroService {
}
