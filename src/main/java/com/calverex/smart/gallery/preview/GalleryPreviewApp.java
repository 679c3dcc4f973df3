package com.calverex.smart.gallery.preview;

/**
 * Stands in for GalleryPreviewApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class GalleryPreviewApp extends com.calverex.smart.api.module.ModuleApp {
}
