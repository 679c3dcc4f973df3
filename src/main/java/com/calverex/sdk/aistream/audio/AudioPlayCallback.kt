package com.calverex.sdk.aistream.audio

/** Playback events of an IAudioPlayer, delivered on the main thread. */
interface AudioPlayCallback {
    fun onPlayStart()

    fun onPlayFinish()

    fun onPlayError(errorCode: Int, errorMessage: String)
}
