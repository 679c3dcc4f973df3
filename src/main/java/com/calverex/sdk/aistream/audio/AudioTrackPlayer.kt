/*
 * Plays streamed raw audio bytes through an audio engine that pulls data on demand, as a
 * process-wide singleton. Each playAudioData call joins any leftover bytes with the new data,
 * queues the largest prefix whose length is a multiple of 4, and keeps the remaining 0–3 bytes in
 * bufferCache for the next call. The engine's listener drains that queue chunk by chunk, keeping a
 * partly used chunk and its offset between pulls. The required order is initPlayer (success
 * callback), startPlayer, any number of playAudioData calls and then signalDataComplete. Once the
 * queue is empty, stopPlay runs and clears all queue and chunk state. Client callbacks are posted
 * to the main thread.
 */
package com.calverex.sdk.aistream.audio

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.audioengine.api.ThingVoiceDetectorInterface
import com.calverex.smart.audioengine.callback.ThingPlayerListener
import com.calverex.smart.sdk.ThingBaseSdk
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue

class AudioTrackPlayer private constructor() : IAudioPlayer {

    /**
     * Used to post client callbacks and the end-of-data stopPlay onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val playerListener = object : ThingPlayerListener {
        // Fills the buffer from queued chunks; pads with silence when the queue runs dry.
        override fun onGetPlayerAudioData(playAudio: ByteBuffer?, len: Int): Int {
            // A null buffer or a non-positive length writes nothing and reports 0 bytes.
            if (playAudio == null || len <= 0) return 0
            playAudio.clear()
            var bytesWritten = 0
            var isUnderrun = false

            while (bytesWritten < len) {
                // A chunk is finished when its offset reaches its size, and only then is the next
                // one polled. For example, with len 1024 and queued chunks of 600 and 800, this
                // call copies all 600, then 424 of the 800, and leaves the offset at 424 for the
                // next pull.
                if (currentChunk == null || currentChunkOffset >= currentChunk!!.size) {
                    currentChunk = audioQueue.poll()
                    currentChunkOffset = 0
                    if (currentChunk == null) {
                        // When the producer has signalled the end and nothing is left, the rest of
                        // the buffer is zeroed and 0 is returned even if real bytes were copied.
                        // stopPlay is posted rather than called, so it runs later on the main
                        // thread under its own lock.
                        if (isDataComplete) {
                            val remaining = len - bytesWritten
                            if (remaining > 0) playAudio.put(ByteArray(remaining))
                            playAudio.flip()
                            mainHandler.post { stopPlay() }
                            return 0
                        } else {
                            // If the queue runs dry before the end is signalled, the gap is
                            // zero-filled and the call reports 0. For example, 300 real bytes plus
                            // 724 zeros for len 1024 still return 0.
                            L.w(TAG, "Buffer underrun: audioQueue is empty. Filling with silence.")
                            val remainingSpace = len - bytesWritten
                            if (remainingSpace > 0) {
                                playAudio.put(ByteArray(remainingSpace))
                                bytesWritten += remainingSpace
                                isUnderrun = true
                            }
                            break
                        }
                    }
                }
                currentChunk?.let { chunk ->
                    val sourceRemaining = chunk.size - currentChunkOffset
                    val destRemaining = len - bytesWritten
                    val bytesToCopy = Math.min(sourceRemaining, destRemaining)
                    playAudio.put(chunk, currentChunkOffset, bytesToCopy)
                    currentChunkOffset += bytesToCopy
                    bytesWritten += bytesToCopy
                }
            }

            // Sets the limit to the bytes put, so the engine reads from position 0 up to that
            // count.
            playAudio.flip()
            if (isUnderrun) {
                return 0
            } else {
                return bytesWritten
            }
        }
    }

    /**
     * The chunk being consumed and how far into it the listener has read; both persist across
     * pulls until resetPlayerState.
     */
    private var currentChunk: ByteArray? = null
    private var currentChunkOffset = 0

    @Volatile
    private var isPlayStarted = false
    @Volatile
    private var isDataComplete = false
    private var playCallback: AudioPlayCallback? = null

    /**
     * The queue is unbounded. The producer offers aligned chunks and the listener polls them,
     * while bufferCache holds the unaligned tail that is waiting for more bytes.
     */
    private val audioQueue = LinkedBlockingQueue<ByteArray>()
    private val bufferCache: MutableList<Byte> = ArrayList()

    private var playerInitialized = false

    /**
     * This can be null. startPlayer then fails with 31020 and stopPlay skips stopPlayback.
     */
    private fun getPlayManager(): ThingVoiceDetectorInterface? = AudioDetectManager.getInstance().currentVADManager

    companion object {
        @Volatile
        private var INSTANCE: AudioTrackPlayer? = null
        private const val TAG = "ai_stream_AudioTrackPlayer"

        private fun resetAudioRoute() {
            val context = ThingBaseSdk.getApplication() ?: return
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.mode = AudioManager.MODE_NORMAL
        }

        @JvmStatic
        fun getInstance(): AudioTrackPlayer = INSTANCE ?: synchronized(this) {
            INSTANCE ?: AudioTrackPlayer().also { INSTANCE = it }
        }
    }

    private fun onPlayError(errorCode: Int, errorMessage: String) {
        L.e(TAG, "onPlayError() - code: $errorCode, message: $errorMessage")
        playCallback?.onPlayError(errorCode, errorMessage)
        playCallback = null
    }

    private fun onPlayFinish() {
        // The null check runs inside the posted task, so after the first finish clears the
        // callback, a later post (such as the second one from releasePlayer) does nothing.
        mainHandler.post {
            if (playCallback != null) {
                L.i(TAG, "onPlayFinish() called.")
                playCallback?.onPlayFinish()
                playCallback = null
            }
        }
    }

    private fun onPlayStarted() {
        mainHandler.post {
            playCallback?.onPlayStart()
        }
    }

    /**
     * This leaves playerInitialized and playCallback untouched, so a stopped player can be started
     * again without reinitializing.
     */
    private fun resetPlayerState() {
        isPlayStarted = false
        isDataComplete = false
        bufferCache.clear()
        audioQueue.clear()
        currentChunk = null
        currentChunkOffset = 0
    }

    /**
     * playerInitialized changes only when the engine reports back through the wrapped callback,
     * not when this call returns.
     */
    override fun initPlayer(sampleRate: Int, channel: Int, bitWidth: Int, initCallback: AudioDetectManager.InitEngineCallback) {
        val vadManager = AudioDetectManager.getInstance()
        vadManager.initPlayer(channel, sampleRate, object : AudioDetectManager.InitEngineCallback {
            override fun onInitSuccess() {
                playerInitialized = true
                L.i(TAG, "Player engine initialized successfully.")
                initCallback.onInitSuccess()
            }

            override fun onInitFailed(error: String) {
                playerInitialized = false
                L.e(TAG, "Player engine initialization failed: $error")
                initCallback.onInitFailed(error)
            }
        })
    }

    override fun isPlayStarted(): Boolean {
        return isPlayStarted
    }

    override fun isPlayerInitialized(): Boolean {
        return playerInitialized
    }

    /**
     * Returns 31020 when not initialized, and 31021 for empty data or a queuing exception. Data is
     * accepted and queued even before startPlayer.
     */
    override fun playAudioData(data: ByteArray): Int {
        if (!isPlayerInitialized()) {
            L.e(TAG, "playAudioData() failed: player is not initialized.")
            return 31020
        }

        if (!isPlayStarted) {
            L.w(TAG, "Player not started, but queuing data. Call startPlayer() to begin playback.")
        }

        try {
            if (data.isNotEmpty()) {
                val combinedData: ByteArray
                // For example, 2 cached bytes plus 11 new bytes make 13. The remainder is 1, so 12
                // bytes are queued and 1 byte goes back into the cache.
                if (bufferCache.isNotEmpty()) {
                    combinedData = ByteArray(bufferCache.size + data.size)
                    System.arraycopy(bufferCache.toByteArray(), 0, combinedData, 0, bufferCache.size)
                    System.arraycopy(data, 0, combinedData, bufferCache.size, data.size)
                    bufferCache.clear()
                } else {
                    combinedData = data
                }

                val remainder = combinedData.size % 4
                val alignedSize = combinedData.size - remainder

                if (alignedSize > 0) {
                    val alignedData = combinedData.copyOfRange(0, alignedSize)
                    audioQueue.offer(alignedData)
                }

                if (remainder > 0) {
                    for (i in combinedData.size - remainder until combinedData.size) {
                        bufferCache.add(combinedData[i])
                    }
                }
                return 0
            }
            return 31021
        } catch (e: Exception) {
            L.e(TAG, "Error adding audio data to queue", e)
            return 31021
        }
    }

    /**
     * Stops playback, destroys the detector and clears the initialized flag before posting the
     * finish notice. The player must then be reinitialized before it can be used again.
     */
    override fun releasePlayer() {
        stopPlay()
        AudioDetectManager.getInstance().destroyDetector()
        playerInitialized = false
        onPlayFinish()
    }

    override fun setPlayCallback(callback: AudioPlayCallback) {
        this.playCallback = callback
    }

    override fun signalDataComplete() {
        isDataComplete = true
        // The player is stopped here only when nothing is queued or partly read. Otherwise the
        // listener notices the flag once it drains the queue and posts stopPlay.
        if (audioQueue.isEmpty() && isPlayStarted && (currentChunk == null || currentChunkOffset >= currentChunk!!.size)) {
            stopPlay()
        }
    }

    /**
     * Shares the instance lock with stopPlay, so a start and a stop cannot interleave. Calling it
     * while already started re-posts onPlayStart, and an exception from startPlayback returns
     * 31019.
     */
    @Synchronized
    override fun startPlayer(): Int {
        if (!isPlayerInitialized()) {
            L.e(TAG, "startPlayer() failed: player is not initialized.")
            return 31020
        }

        if (isPlayStarted) {
            L.i(TAG, "Player already started.")
            onPlayStarted()
            return 0
        }

        val playManager = getPlayManager()
        if (playManager == null) {
            L.e(TAG, "startPlayer() failed: playManager is null.")
            return 31020
        }

        return try {
            playManager.startPlayback(playerListener)
            onPlayStarted()
            isPlayStarted = true
            L.i(TAG, "Player started successfully.")
            0
        } catch (e: Exception) {
            L.e(TAG, "Error starting player", e)
            isPlayStarted = false
            31019
        }
    }

    @Synchronized
    override fun stopPlay(): Int {
        L.i(TAG, "stopPlay() called.")
        if (isPlayStarted) {
            getPlayManager()?.stopPlayback()
            onPlayFinish()
        } else {
            L.i(TAG, "Player was not in a 'started' state. Ignoring redundant stopPlayback() call.")
        }
        resetPlayerState()
        return 0
    }
}
