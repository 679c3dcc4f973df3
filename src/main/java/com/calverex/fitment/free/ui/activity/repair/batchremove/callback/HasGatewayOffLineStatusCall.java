/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove.callback;

public interface HasGatewayOffLineStatusCall {
}
