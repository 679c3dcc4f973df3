/*
 * Declares a generic callback interface that has no methods to implement.
 */
package com.calverex.fitment.outlet.api;

public interface IFitmentOutletCallback<T> {

}
