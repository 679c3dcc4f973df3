/*
 * Declares an empty interface with no methods in this package.
 */
package com.calverex.fitment.free.ui.logic.dp;

public interface SwitchMatch {

}
