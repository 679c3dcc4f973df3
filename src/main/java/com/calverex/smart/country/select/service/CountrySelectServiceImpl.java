package com.calverex.smart.country.select.service;

/**
 * Stands in for CountrySelectServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class CountrySelectServiceImpl extends com.calverex.smart.api.service.MicroService {
}
