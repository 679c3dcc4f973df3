/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.calverex.smart.fitment.network.deliver.view;

public interface NetWorkDeliverView {
}
