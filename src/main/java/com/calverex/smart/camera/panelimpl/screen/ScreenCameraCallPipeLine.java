package com.calverex.smart.camera.panelimpl.screen;

/**
 * Stands in for ScreenCameraCallPipeLine, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ScreenCameraCallPipeLine extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
