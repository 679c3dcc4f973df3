/*
 * Generic marker interface with no methods for implementers to provide.
 */
package com.calverex.smart.fitment.ui.base.adapter.diff;

public interface DifferImp<T> {

}
