/*
 * Declares an empty interface with no methods or constants.
 */
package com.calverex.fitment.hotel.room.roomDevice.enums;

public interface DeviceCategroy {
}
