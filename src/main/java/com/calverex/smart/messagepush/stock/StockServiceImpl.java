package com.calverex.smart.messagepush.stock;

/**
 * Stands in for StockServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class StockServiceImpl extends com.calverex.smart.api.service.MicroService {
}
