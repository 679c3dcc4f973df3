/*
 * Plugin contract to add, remove and fetch a network interceptor; the remove method takes no
 * argument.
 */
package com.calverex.fitment.interior.api;

public interface IThingFitmentInterceptorPlugin {
  void addNetWorkInterceptor(IThingFitmentInterceptorInterior interceptor);

  void removeNetWorkInterceptor();

  IThingFitmentInterceptorInterior getInterceptor();
}
