package com.calverex.smart.camera.panelimpl.screen;

/**
 * Stands in for ThingScreenCameraApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ThingScreenCameraApp extends com.calverex.smart.api.module.ModuleApp {
}
