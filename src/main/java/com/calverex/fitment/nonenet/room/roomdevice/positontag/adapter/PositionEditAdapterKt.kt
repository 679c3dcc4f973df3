package com.calverex.fitment.nonenet.room.roomdevice.positontag.adapter
