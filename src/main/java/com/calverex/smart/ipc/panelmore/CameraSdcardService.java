package com.calverex.smart.ipc.panelmore;

/**
 * Stands in for CameraSdcardService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraSdcardService extends com.calverex.smart.api.service.MicroService {
}
