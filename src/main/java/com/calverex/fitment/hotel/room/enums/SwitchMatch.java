/*
 * Empty interface with no members, constants or methods declared.
 */
package com.calverex.fitment.hotel.room.enums;

public interface SwitchMatch {
}
