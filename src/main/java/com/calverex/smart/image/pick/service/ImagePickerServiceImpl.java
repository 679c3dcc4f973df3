package com.calverex.smart.image.pick.service;

/**
 * Stands in for ImagePickerServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ImagePickerServiceImpl extends com.calverex.smart.api.service.MicroService {
}
