package com.calverex.smart.camera.devicecontrol.mode

/** A pan-tilt direction and its value of the camera's "ptz_control" dp. */
enum class PTZDirection(val dpValue: String) {
    UP("0"), RIGHT("2"), DOWN("4"), LEFT("6")
}
