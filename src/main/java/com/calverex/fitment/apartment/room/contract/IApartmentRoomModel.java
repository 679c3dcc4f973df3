/*
 * Declares an empty model contract for the apartment room screen.
 */
package com.calverex.fitment.apartment.room.contract;

public interface IApartmentRoomModel {
}
