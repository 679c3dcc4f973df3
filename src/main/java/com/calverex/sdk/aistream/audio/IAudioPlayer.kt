package com.calverex.sdk.aistream.audio

/** A PCM player fed chunk by chunk: init, start, play data, signal the end, stop, release. */
interface IAudioPlayer {
    fun initPlayer(sampleRate: Int, channel: Int, bitWidth: Int, initCallback: AudioDetectManager.InitEngineCallback)

    fun isPlayStarted(): Boolean

    fun isPlayerInitialized(): Boolean

    fun playAudioData(data: ByteArray): Int

    fun releasePlayer()

    fun setPlayCallback(callback: AudioPlayCallback)

    fun signalDataComplete()

    fun startPlayer(): Int

    fun stopPlay(): Int
}
