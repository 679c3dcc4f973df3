package com.calverex.smart.ipc.localphotovideo.bean

/**
 * The media that an album content page shows: the file and, for a video, its length.
 */
data class MediaContentBean(
    override val path: String,
    override val isVideo: Boolean,
    val duration: Long = 0L
) : IMediaBean
