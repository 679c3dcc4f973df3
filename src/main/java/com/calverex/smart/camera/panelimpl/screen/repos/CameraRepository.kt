/*
 * Wraps one P2P camera object from the IPC SDK. Each command callback becomes an RxJava Single
 * that always succeeds with an OperationResult. Connection, mute, talk and video-talk state are
 * mirrored in fields updated from those callbacks and read through the is and get methods. When
 * the observed lifecycle is destroyed, release disconnects and drops the listener and renderer.
 */
package com.calverex.smart.camera.panelimpl.screen.repos

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener
import com.calverex.smart.sdk.api.IResultCallback
import io.reactivex.Single

/**
 * The P2P session with a screen camera: connection, preview, talk, the phone's video, clarity and
 * mute, each answered once as an OperationResult. It ends with the page.
 */
class CameraRepository(private val devId: String) : DefaultLifecycleObserver {

    /** failure: the error code, or on success the value taken. */
    class OperationResult(val success: Boolean, val failure: Int)

    private val p2p = ThingIPCSdk.getCameraInstance().createCameraP2P()
    private var listener: ScreenCameraListener? = null
    private var renderer: IRegistorIOTCListener? = null
    private var connectStatus = 0
    private var mute = 1
    private var talking = false
    private var videoTalkConnected = false

    /**
     * The done hook runs before the Single emits, so the state fields are already updated when
     * subscribers see the result. Errors still emit success as OperationResult(false, code), with
     * a null or non-numeric code turned into -1, so subscribers never get onError.
     */
    private fun run(name: String, value: Int = 0, done: (Boolean) -> Unit = {}): Single<OperationResult> =
        Single.create { emitter ->
            p2p.command(name, value, object : IResultCallback {
                override fun onSuccess() {
                    done(true)
                    emitter.onSuccess(OperationResult(true, value))
                }

                override fun onError(code: String?, error: String?) {
                    done(false)
                    emitter.onSuccess(OperationResult(false, code?.toIntOrNull() ?: -1))
                }
            })
        }

    fun setListener(listener: ScreenCameraListener) {
        this.listener = listener
    }

    fun registerIOTCListener(renderer: IRegistorIOTCListener?) {
        this.renderer = renderer
    }

    fun initData() {
        // Takes 2 if the session is already connected, otherwise resets to 0, discarding an
        // earlier -1.
        connectStatus = if (p2p.isConnected()) 2 else 0
    }

    fun getDefaultClarity() = 4

    /** -1 failed, 0 not connected, 1 connecting, 2 connected. */
    fun getConnectStatus() = connectStatus

    fun isConnected() = p2p.isConnected()

    fun connect(): Single<OperationResult> = Single.create { emitter ->
        connectStatus = 1
        p2p.connect(devId, object : IResultCallback {
            override fun onSuccess() {
                connectStatus = 2
                emitter.onSuccess(OperationResult(true, 0))
            }

            override fun onError(code: String?, error: String?) {
                connectStatus = -1
                emitter.onSuccess(OperationResult(false, code?.toIntOrNull() ?: -1))
            }
        })
    }

    fun disconnect() {
        p2p.disconnect()
        connectStatus = 0
    }

    fun startPreview(clarity: Int) = run("startPreview", clarity)

    fun stopPreview() = run("stopPreview")

    fun setClarity(clarity: Int) = run("clarity", clarity)

    fun isMute() = mute == 1

    /**
     * The stored mute changes only on success, so a failed setMute(0) leaves isMute true from the
     * initial 1.
     */
    fun setMute(state: Int) = run("mute", state) { if (it) mute = state }

    fun isTalking() = talking

    /**
     * talking takes the outcome, so a failed start leaves it false; stopAudioTalk clears it only
     * on success.
     */
    fun startAudioTalk() = run("startAudioTalk") { talking = it }

    fun stopAudioTalk() = run("stopAudioTalk") { if (it) talking = false }

    fun isVideoTalkConnected() = videoTalkConnected

    fun connectVideoTalk() = run("connectVideoTalk") { videoTalkConnected = it }

    /**
     * Clears the flag whatever the outcome.
     */
    fun disconnectVideoTalk() = run("disconnectVideoTalk") { videoTalkConnected = false }

    fun pauseVideoTalk() = run("pauseVideoTalk")

    fun resumeVideoTalk() = run("resumeVideoTalk")

    fun stopVideoTalk() {
        run("stopVideoTalk").subscribe { _ -> }
    }

    /** Starts sending the phone's camera at width x height, fps frames a second; false when the session cannot take it. */
    fun startVideoCapture(width: Int, height: Int, fps: Int): Boolean {
        // With no connected session nothing is sent; otherwise fps goes out as the command value
        // and true returns before the outcome is known.
        if (!p2p.isConnected()) return false
        run("startVideoCapture", fps).subscribe { _ -> }
        return true
    }

    fun stopVideoCapture() {
        if (p2p.isConnected()) run("stopVideoCapture").subscribe { _ -> }
    }

    fun release() {
        disconnect()
        listener = null
        renderer = null
    }

    override fun onDestroy(owner: LifecycleOwner) = release()
}
