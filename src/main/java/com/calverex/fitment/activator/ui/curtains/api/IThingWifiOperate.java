/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.calverex.fitment.activator.ui.curtains.api;

public interface IThingWifiOperate {
}
