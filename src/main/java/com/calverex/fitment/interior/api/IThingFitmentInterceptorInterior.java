/*
 * Callback contract that receives the ThingApiParams of a network call.
 */
package com.calverex.fitment.interior.api;

import com.calverex.smart.android.network.ThingApiParams;

public interface IThingFitmentInterceptorInterior {

  void Interceptor(ThingApiParams apiParams);
}
