/*
 * Holds no members and cannot be instantiated, because its only constructor is private.
 */
package com.calverex.fitment.apartment.room.emus;

public class DeviceCategory {
    private DeviceCategory() {
    }

}
