/*
 * A single shared instance from getInstance keeps at most one TrackPlayer. initPlayer and
 * destroyDetector are synchronized, and each stops the old player's worker before it replaces or
 * clears the player. After initPlayer, startPlayback on currentVADManager starts a daemon thread.
 * That thread pulls PCM from the listener and writes it to its own AudioTrack, which it stops and
 * releases when it exits.
 */
package com.calverex.sdk.aistream.audio

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.audioengine.api.ThingVoiceDetectorInterface
import com.calverex.smart.audioengine.callback.ThingPlayerListener
import java.nio.ByteBuffer

/**
 * Holds the playback engine of the AI stream: initPlayer makes it for a channel count and sample
 * rate, destroyDetector drops it. The engine pulls PCM from its listener on its own thread and
 * writes it to an AudioTrack.
 */
class AudioDetectManager private constructor() {

    interface InitEngineCallback {
        fun onInitSuccess()

        fun onInitFailed(error: String)
    }

    @Volatile
    var currentVADManager: ThingVoiceDetectorInterface? = null
        private set

    @Synchronized
    fun initPlayer(channel: Int, sampleRate: Int, callback: InitEngineCallback) {
        // Checked before the old player is stopped, so a rate of 0 or less only reports failure
        // and leaves any current player running.
        if (sampleRate <= 0) {
            callback.onInitFailed("invalid sample rate $sampleRate")
            return
        }
        currentVADManager?.stopPlayback()
        currentVADManager = TrackPlayer(channel, sampleRate)
        callback.onInitSuccess()
    }

    @Synchronized
    fun destroyDetector() {
        currentVADManager?.stopPlayback()
        currentVADManager = null
    }

    private class TrackPlayer(channel: Int, private val sampleRate: Int) : ThingVoiceDetectorInterface {
        /**
         * Only a channel count of 2 gives stereo; 1, 0 or any other count plays mono.
         */
        private val channelMask = if (channel == 2) AudioFormat.CHANNEL_OUT_STEREO else AudioFormat.CHANNEL_OUT_MONO
        @Volatile
        private var worker: Thread? = null

        override fun startPlayback(listener: ThingPlayerListener) {
            stopPlayback()
            // At least 640 bytes: a platform minimum of 3840 stays 3840, while an error code such
            // as -2 becomes 640.
            val frame = Math.max(AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT), 640)
            val track = AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, frame, AudioTrack.MODE_STREAM)
            val thread = Thread({
                val buffer = ByteBuffer.allocate(frame)
                val bytes = ByteArray(frame)
                track.play()
                try {
                    while (!Thread.currentThread().isInterrupted) {
                        listener.onGetPlayerAudioData(buffer, frame)
                        val n = buffer.remaining()
                        buffer.get(bytes, 0, n)
                        if (n > 0) {
                            track.write(bytes, 0, n)
                        } else {
                            // Nothing arrived, so the worker waits 10 ms; an interrupt from
                            // stopPlayback during the wait throws and ends the loop.
                            Thread.sleep(10)
                        }
                    }
                } catch (e: InterruptedException) {
                    L.i(TAG, "playback stopped")
                } finally {
                    track.stop()
                    track.release()
                }
            }, "ai_stream_player")
            thread.isDaemon = true
            worker = thread
            thread.start()
        }

        override fun stopPlayback() {
            // Interrupt only asks the thread to end; it ends at its next loop check or sleep.
            worker?.interrupt()
            worker = null
        }
    }

    companion object {
        private const val TAG = "ai_stream_AudioDetectManager"
        private val INSTANCE = AudioDetectManager()

        @JvmStatic
        fun getInstance(): AudioDetectManager = INSTANCE
    }
}
