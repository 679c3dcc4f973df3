package com.calverex.smart.ipc.localphotovideo.bean

/**
 * One entry of the local album list (a photo or a video file saved from the camera).
 */
interface IMediaBean {

    val path: String

    val isVideo: Boolean
}
