/*
 * Declares no members; it is an empty interface for the room model.
 */
package com.calverex.fitment.hotel.room.model;

public interface IHotelRoomModel {
}
