/*
 * Declares an empty public interface that has no members to implement.
 */
package com.calverex.fitment.free.ui.logic.device;

public interface DeviceCategory {
}
