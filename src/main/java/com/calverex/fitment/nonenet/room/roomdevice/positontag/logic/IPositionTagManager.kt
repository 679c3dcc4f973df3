/*
 * Marker interface with no members, implemented by PositionTagManager.
 */
package com.calverex.fitment.nonenet.room.roomdevice.positontag.logic

interface IPositionTagManager
