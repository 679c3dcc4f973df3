package com.calverex.smart.camera.panelimpl.screen.repos

import java.nio.ByteBuffer

/** What a camera session tells its page: the network dropped, a frame of the phone's video, a session state. */
interface ScreenCameraListener {
    fun networkError()

    fun onLocalVideoFrameRecved(sessionId: Int, y: ByteBuffer?, u: ByteBuffer?, v: ByteBuffer?, width: Int, height: Int, firstFrame: Boolean)

    fun onSessionStatusChanged(sessionId: Int, sessionStatus: Int)
}
