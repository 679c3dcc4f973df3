package com.calverex.smart.camera.panelimpl.panel;

/**
 * Stands in for CameraPanelService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraPanelService extends com.calverex.smart.api.service.MicroService {
}
