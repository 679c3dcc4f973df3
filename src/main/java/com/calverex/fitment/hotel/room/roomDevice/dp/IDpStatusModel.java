/*
 * Empty marker interface; DpControlModel implements it and gains no methods.
 */
package com.calverex.fitment.hotel.room.roomDevice.dp;

public interface IDpStatusModel {}
