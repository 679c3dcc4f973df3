package com.calverex.smart.camera.panelimpl.screen.bean

/** An operation of the screen camera page (mute, talk): whether its button works now, its outcome and error. */
class CameraOperaStatus {
    var enable = true
    var result = false
    var errorCode = 0
}

/** The phone-to-camera video: channel connected, capture on, button enabled, first frame sent. */
class VideoTalkStatus {
    var enable = true
    var connect = false
    var result = false
    var firstFrame = false
}

/** Where the camera's video is. */
enum class VideoPlayerStatus {
    P2P_CONNECTING, P2P_CONNECTED, CONNECT_ERROR, DEVICE_BUSY, STREAM_LOADING, PREVIEW_START, PREVIEW_STOP, STREAM_ERROR
}

/** What the call page shows. */
enum class ThingCallUIState {
    INITIATING_VIDEO, INITIATING_VOICE, RINGING, CALLING, ANSWERED, OTHER_ANSWERED, ALREADY_REJECTED, CANCEL, BUSY,
    STOP, ERROR, TIMEOUT, NETWORK_ERROR
}
