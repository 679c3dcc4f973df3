/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.calverex.fitment.activator.nonenet.ui.contract.view;

public interface IBindDeviceSuccessView {
}
