package com.calverex.smart.homepage.repo;

/**
 * Stands in for HomeRepoService, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class HomeRepoService extends com.calverex.smart.api.service.MicroService {
}
