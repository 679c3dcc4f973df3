package com.calverex.smart.panel.common.service;

/**
 * Stands in for PreDownloadServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class PreDownloadServiceImpl extends com.calverex.smart.api.service.MicroService {
}
