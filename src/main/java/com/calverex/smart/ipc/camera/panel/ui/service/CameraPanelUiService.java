package com.calverex.smart.ipc.camera.panel.ui.service;

/**
 * Stands in for CameraPanelUiService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CameraPanelUiService extends com.calverex.smart.api.service.MicroService {
}
