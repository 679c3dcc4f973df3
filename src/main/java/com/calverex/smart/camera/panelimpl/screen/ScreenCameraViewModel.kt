/*
 * Drives one side of a camera call. It tracks whether the call is ringing, answered or ended,
 * opens local camera capture and a video-talk channel to the device, and controls the remote
 * preview, mute, two-way audio, clarity and pan-tilt. A lazily created CameraRepository does the
 * work, and its results return through subscribe callbacks that are published as LiveData for the
 * screen. Lifecycle callbacks drive the session: resume connects and starts the preview, pause
 * mutes and stops audio and preview, stop resets capture, and destroy may hang up before releasing
 * the repository. initData needs call to be set beforehand, because it registers with the call
 * service and picks the first UI state.
 */
package com.calverex.smart.camera.panelimpl.screen

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo
import com.calverex.smart.api.MicroContext
import com.calverex.smart.asynclib.schedulers.ThreadEnv
import com.calverex.smart.call.module.api.ThingCallSDK
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingTargetState
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceListener
import com.calverex.smart.call.module.api.util.L
import com.calverex.smart.camera.base.utils.DeviceInfoUtils
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener
import com.calverex.smart.camera.devicecontrol.mode.PTZDirection
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean
import com.calverex.smart.camera.panelimpl.base.vm.BaseMQTTViewModel
import com.calverex.smart.camera.panelimpl.screen.bean.CameraOperaStatus
import com.calverex.smart.camera.panelimpl.screen.bean.ThingCallUIState
import com.calverex.smart.camera.panelimpl.screen.bean.VideoPlayerStatus
import com.calverex.smart.camera.panelimpl.screen.bean.VideoTalkStatus
import com.calverex.smart.camera.panelimpl.screen.repos.CameraRepository
import com.calverex.smart.camera.panelimpl.screen.repos.ScreenCameraListener
import com.calverex.smart.camera.utils.ActivityUtils
import com.calverex.smart.camera.utils.PermissionUtils
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.stencil.component.media.MediaUtils
import com.calverex.stencil.component.media.PlayMediaEnum
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the screen's view model, a lifecycle observer, the repository's listener and the call
 * service's ICallInterface, so state changes arrive from all three sides.
 */
class ScreenCameraViewModel(
    mDevId: String,
    lifecycle: Lifecycle
) : BaseMQTTViewModel(mDevId), DefaultLifecycleObserver, ScreenCameraListener,
    ICallInterface {

    /**
     * Set once the user answers through acceptCall and cleared again by hangUp.
     */
    private var accepted: Boolean = false
    /**
     * Once true, onDestroy does not send a second hang-up to the call listener.
     */
    private var hangUp: Boolean = false
    /**
     * Volatile because openCameraInBackground reads and writes it on an executor thread while
     * other methods read it on the caller's thread.
     */
    @Volatile
    private var cameraOpened: Boolean = false
    private var videoTalkConnected: Boolean = false
    /**
     * Set when startVideoTalk pauses the video talk. openCameraPreview then resumes it and clears
     * the flag.
     */
    @Volatile
    private var videoPaused: Boolean = false
    /**
     * Mirrors interfaceListener through that property's setter. accept, ring and hangUp are sent
     * through this reference.
     */
    private var callListener: ICallInterfaceListener? = null
    override var call: ThingCall? = null
    /**
     * Cleared by startStream and disconnect, and set by onSessionStatusChanged after its first
     * reconnect. A second unexpected status therefore disconnects instead of retrying.
     */
    private var sessionActive = false
    /**
     * When true, disconnect keeps the repository's P2P connection open. initData sets it from the
     * call extras or from the device already being previewed.
     */
    private var keepConnect: Boolean = false
    /**
     * Cached video parameters from the device config. Once loaded they are reused for every
     * capture start.
     */
    private var mediaParams: CameraInfoBean.MediaParams? = null

    private val lifecycle: Lifecycle = lifecycle
    /**
     * Defaults to true. acceptCall or setVideoCall change it, and initData, acceptCall,
     * onCallUpdate and switchClarity-related paths branch on it.
     */
    private var videoCall = true

    private val ptzSupported = MutableLiveData<Boolean>()
    /**
     * True only when the camera device manager exists and reports support for the ptz_control DP
     * code.
     */
    private val isPtzSupported: Boolean
        get() {
            return getCameraDeviceManager()?.getPtzControl()
                ?.querySupportByDPCode("ptz_control") == true
        }

    private val zoomSupported = MutableLiveData<Boolean>()
    private val isZoomAvailable: Boolean
        get() {
            return false
        }
    private val indexLiveData = MutableLiveData<Int>()
    private val defaultIndex: Int
        get() {
            return 0
        }

    /**
     * Last clarity confirmed by the repository. setClarity restores it to clarityLiveData when a
     * change fails.
     */
    private var clarity = 4

    private val clarityLiveData = MutableLiveData<Int>()
    val defaultClarity: Int
        get() {
            return cameraRepos().getDefaultClarity()
        }

    private val playerStatus = MutableLiveData<VideoPlayerStatus>()
    private val operaStatus = MutableLiveData<CameraOperaStatus>()
    private val muteStatus = MutableLiveData<CameraOperaStatus>()
    private val talkStatus = MutableLiveData<VideoTalkStatus>()

    /**
     * Created on first use by cameraRepos(). The init block triggers that, so the repository
     * exists before any lifecycle callback runs.
     */
    private val cameraRepository = lazy { mCameraReposInit(mDevId) }

    private val callUiState = MutableLiveData<ThingCallUIState>()
    val callUiStateLive: LiveData<ThingCallUIState>
        get() = callUiState


    private val errorLive = MutableLiveData<Int>()

    private val deviceNameLive = MutableLiveData<String>()
    /**
     * The JvmName renames the lazy getter so that it does not clash on the JVM with the explicit
     * getDeviceName() function.
     */
    @get:JvmName("deviceNameLazy")
    private val deviceName: String by lazy {
        deviceNameInit(mDevId)
    }

    /**
     * Keeps connectCameraChannel from starting a second connect while one is still in flight. The
     * callback clears it again.
     */
    private val channelConnecting = AtomicBoolean(false)
    /**
     * Keeps startAudio from issuing a second audio-talk request before the first result arrives.
     */
    private val audioOpening = AtomicBoolean(false)

    init {
        // Registers this object and the repository as observers of the same lifecycle, and makes
        // this object the repository's listener. Repository events and lifecycle callbacks
        // therefore both land here.
        lifecycle.apply {
            addObserver(this@ScreenCameraViewModel)
            val repository = cameraRepos()
            repository.setListener(this@ScreenCameraViewModel)
            addObserver(repository)
            currentState
        }
    }

    private val screenFpsDpCode = "ipc_screen_spt_fps"

    /**
     * Must run after call is assigned. It seeds the LiveData values, registers with the call
     * service and sets the starting call UI state.
     */
    fun initData() {
        ptzSupported.value = isPtzSupported
        zoomSupported.value = isZoomAvailable
        indexLiveData.value = defaultIndex

        cameraRepos().initData()

        // Voice calls start at 65535 and video calls start at the repository's default clarity.
        // The same value seeds both clarity and clarityLiveData.
        val defaultClarity = if (videoCall) this.defaultClarity else 65535
        clarity = defaultClarity
        clarityLiveData.value = defaultClarity
        L.i(TAG, "initData addCallInterface")
        call?.let {
            // The UI-launch handler is a separate ICallInterface object. It only reacts to
            // OTHER_ANSWERED and ignores cancel and timeout. Full call updates reach this view
            // model through addCallInterface.
            ThingCallSDK.getCallModelService()?.launchUISuccess(it, object : ICallInterface {
                override var call: ThingCall? = null
                override var interfaceListener: ICallInterfaceListener? = null

                override fun onCallUpdate(call: ThingCall) {
                    this.call = call
                    L.i(TAG, "launchUISuccess,call.targetState --" + call.targetState + ",sessionId=" + call.sessionId)
                    if (ThingTargetState.OTHER_ANSWERED == call.targetState) {
                        callUiState.postValue(ThingCallUIState.OTHER_ANSWERED)
                    }
                }

                override fun callCancel(call: ThingCall) {
                }

                override fun timeout() {
                }
            })
            ThingCallSDK.getCallModelService()?.addCallInterface(it, this)
        }

        // Outgoing calls show the initiating state for video or voice. Any other case, including a
        // null call, plays the ringtone, tells the listener to ring and shows RINGING.
        callUiState.value = if (call?.outgoing == true) {
            if (videoCall) ThingCallUIState.INITIATING_VIDEO else ThingCallUIState.INITIATING_VOICE
        } else {
            playRingtone()
            callListener?.ring()
            ThingCallUIState.RINGING
        }

        // The keepConnect extra counts only when it is a Boolean. A device that is already open in
        // preview under the same id also forces keepConnect, so hanging up does not drop that
        // preview's connection.
        keepConnect = (call?.extra?.get("keepConnect") as? Boolean) ?: false
        val inPreviewDevId: String? = ActivityUtils.getPreviewDevId()
        L.i(TAG, "inPreviewDevId :$inPreviewDevId")
        if (!keepConnect && !TextUtils.isEmpty(inPreviewDevId) && inPreviewDevId == getDevId()) {
            L.i(TAG, "inPreviewDevId true")
            keepConnect = true
        }
    }

    private fun mCameraReposInit(mDevId: String): CameraRepository {
        return CameraRepository(mDevId)
    }

    private fun cameraRepos(): CameraRepository {
        return cameraRepository.value
    }

    private fun deviceNameInit(mDevId: String): String {
        // Falls back to an empty string when the SDK, home data or device bean is missing.
        return ThingIPCSdk.getHomeProxy()?.dataInstance?.getDeviceBean(mDevId)?.name ?: ""
    }

    /**
     * 是否连接有效
     */
    fun isConnectionValid(): Boolean {
        // A status of 1 or -1 counts as invalid and every other value as valid. For example, 0
        // returns true.
        val connectStatus = cameraRepos().getConnectStatus()
        return !(connectStatus == 1 || connectStatus == -1)
    }

    fun getZoomSupportLive(): LiveData<Boolean> {
        return zoomSupported
    }

    fun getPtzSupportLive(): LiveData<Boolean> {
        return ptzSupported
    }

    /**
     * 是否视频通话
     */
    fun isVideoCall(): Boolean {
        return videoCall
    }

    @SuppressLint("MissingPermission")
    fun openCamera(mContext: Context) {
        L.i(TAG, "doOpenCamera,permission=" + PermissionUtils.hasCameraPermission(mContext))
        if (PermissionUtils.hasCameraPermission(mContext)) {
            openCameraPreview()
        } else {
            PermissionUtils.requestPermission(mContext, "android.permission.CAMERA", 12)
        }
    }

    fun setIndex(index: Int) {
        indexLiveData.value = index
    }

    /**
     * 是否通过
     */
    fun isAccepted(): Boolean {
        return accepted
    }

    /**
     * 接听通话
     */
    fun acceptCall(mContext: Context, isVideo: Boolean) {
        L.i(TAG, "accept is video :$isVideo")
        callUiState.postValue(ThingCallUIState.CALLING)
        stopRingtone()

        callListener?.accept()

        accepted = true
        videoCall = isVideo
        if (!videoCall) {
            setClarity(65535)
            if (cameraOpened) {
                startVideoTalk()
            }
        } else {
            openCamera(mContext)
        }
    }

    /**
     * 是否挂断
     */
    fun isHangUp(): Boolean {
        return hangUp
    }

    /**
     * 设置是否挂断
     */
    fun setHangUp(hangUp: Boolean) {
        this.hangUp = hangUp
    }


    /**
     * Publishes a disabled status first so the UI can block input. After the repository completes,
     * it publishes the same object again, enabled, with the repository's current mute flag.
     */
    fun setMuteState(muteState: Int) {
        val operaStatus =
            CameraOperaStatus().apply {
                enable = false
            }
        muteStatus.postValue(operaStatus)
        cameraRepos().setMute(muteState).subscribe {
            operaStatus.enable = true
            operaStatus.result = cameraRepos().isMute()
            muteStatus.postValue(operaStatus)
        }
    }

    /**
     * 后台打开摄像头
     */
    fun openCameraInBackground(mContext: Context) {
        ThreadEnv.getExecutor().execute { synchronized(this@ScreenCameraViewModel) {
            if (!cameraOpened) {
                // 打开摄像头预览
                openCamera(mContext)
                if (cameraRepos().isConnected()) {
                    connectCameraChannel()
                }
            } else {
                // 视频通话
                startVideoTalk()
            }
        } }
    }

    fun controlPtz(direction: PTZDirection) {
        // Sends the direction's DP value on ptz_control. Nothing is sent when there is no device
        // manager or PTZ control.
        getCameraDeviceManager()?.getPtzControl()?.publishDps(
            "ptz_control",
            direction.dpValue,
            null
        )
    }

    /**
     * 是否是视频通话
     */
    fun setVideoCall(videoCall: Boolean) {
        this.videoCall = videoCall
    }

    /**
     * 切换静音状态
     */
    fun toggleMute() {
        // Flips mute based on the repository's current state. For example, muted goes to
        // MUTE_STATE_OFF (0).
        setMuteState(if (cameraRepos().isMute()) MUTE_STATE_OFF else MUTE_STATE_ON)
    }

    /**
     * On failure the UI clarity falls back to the last confirmed value and the failure code goes
     * to errorLive. Both branches use setValue, so the subscribe callback has to run on the main
     * thread.
     */
    fun setClarity(clarity: Int) {
        cameraRepos().setClarity(clarity).subscribe {
            if (it.success) {
                this.clarity = it.failure
                clarityLiveData.value = this.clarity
            } else {
                clarityLiveData.value = this.clarity
                errorLive.value = it.failure
            }
        }
    }

    fun getClarityLive(): LiveData<Int> {
        return clarityLiveData
    }

    /**
     * Toggles between 65535 and the given clarity. With clarity 65535 and lastClarity 2, it
     * requests 2. With any other clarity, it requests 65535.
     */
    fun switchClarity(lastClarity: Int) {
        if (clarity != 65535) {
            setClarity(65535)
        } else {
            setClarity(lastClarity)
        }
    }

    /**
     * 切换对讲
     */
    fun toggleAudio(mContext: Context) {
        // Chooses between stopping and starting by the repository's talking flag, not by any
        // stored state.
        if (cameraRepos().isTalking()) {
            stopAudio()
        } else {
            startAudio(mContext)
        }
    }

    fun getIndexLive(): LiveData<Int> = indexLiveData
    fun getPlayerStatusLive(): LiveData<VideoPlayerStatus> = playerStatus
    fun getOperaStatusLive(): LiveData<CameraOperaStatus> = operaStatus
    fun getMuteStatusLive(): LiveData<CameraOperaStatus> = muteStatus
    fun getTalkStatusLive(): LiveData<VideoTalkStatus> = talkStatus
    fun getUserHeadUri(): Uri? = ThingIPCSdk.getHomeProxy()?.userInstance?.user?.headPic?.let { Uri.parse(it) }


    /**
     * 开始预览
     */
    fun startStream() {
        sessionActive = false
        playerStatus.value = VideoPlayerStatus.STREAM_LOADING
        call?.let {
            if (it.outgoing) {
                callUiState.postValue(ThingCallUIState.CALLING)
            }
        }

        clarityLiveData.value?.let {
            clarity = it
            if (clarity != 65535) {
                clarity = defaultClarity
                clarityLiveData.value = clarity
            }

            cameraRepos().startPreview(clarity).subscribe {
                if (it.success) {
                    playerStatus.value = VideoPlayerStatus.PREVIEW_START
                } else {
                    playerStatus.value = VideoPlayerStatus.STREAM_ERROR
                }
            }
        }
    }

    fun stopVideo() {
        // Stops the video talk on the executor rather than on the calling thread.
        ThreadEnv.getExecutor().execute { cameraRepos().stopVideoTalk() }
    }

    /**
     * Returns early if talk is already running. Without record-audio permission it only requests
     * it with code 11. The published status starts disabled and is re-posted enabled with the
     * result's success flag and failure code.
     */
    fun startAudio(mContext: Context) {
        if (cameraRepos().isTalking()) return
        if (PermissionUtils.hasRecordAudioPermission()) {
            if (!audioOpening.get()) {
                audioOpening.compareAndSet(false, true)
                val operaStatus = CameraOperaStatus().apply {
                    enable = false
                }
                this.operaStatus.postValue(operaStatus)
                cameraRepos().startAudioTalk().subscribe {
                    audioOpening.compareAndSet(true, false)
                    operaStatus.enable = true
                    operaStatus.result = it.success
                    operaStatus.errorCode = it.failure
                    this.operaStatus.postValue(operaStatus)
                }
            }
        } else {
            PermissionUtils.requestPermission(
                mContext,
                "android.permission.RECORD_AUDIO",
                11
            )
        }
    }

    /**
     * Despite the name, this pauses the repository's video talk. On success it marks the video
     * paused and the camera closed under the lock, stops local capture and posts a status with
     * result false. A later openCameraPreview resumes it.
     */
    fun startVideoTalk() {
        cameraRepos().pauseVideoTalk().subscribe {
            if (it.success) {
                synchronized(this@ScreenCameraViewModel) { videoPaused = true; cameraOpened = false }
                cameraRepos().stopVideoCapture()
                val status = VideoTalkStatus()
                status.connect = videoTalkConnected
                status.result = false
                talkStatus.postValue(status)
            } else {
                errorLive.value = it.failure
            }
        }
    }

    /**
     * Connects only when local capture is open, the video talk is not yet connected and no connect
     * is pending. The posted status records whether the channel connected and whether the camera
     * is still open at callback time.
     */
    fun connectCameraChannel() {
        L.i(TAG, "connectCameraChannel isOpenCamera=" + cameraOpened + " isVideoTalkConnected = " + cameraRepos().isVideoTalkConnected())
        if (cameraOpened && !cameraRepos().isVideoTalkConnected() && !channelConnecting.get()) {
            channelConnecting.compareAndSet(false, true)
            cameraRepos().connectVideoTalk().subscribe {
                channelConnecting.compareAndSet(true, false)
                videoTalkConnected = it.success
                val status = VideoTalkStatus()
                status.enable = true
                status.connect = videoTalkConnected
                status.result = cameraOpened
                talkStatus.postValue(status)
            }
        }
    }

    fun stopPtz() {
        // Sends true on ptz_stop to end the motion started by controlPtz.
        getCameraDeviceManager()?.getPtzControl()?.publishDps(
            "ptz_stop",
            true,
            null
        )
    }

    override fun networkError() {
        callUiState.postValue(ThingCallUIState.NETWORK_ERROR)
    }

    fun stopPreview() {
        // Only a successful stop changes playerStatus. A failed stop leaves the previous status in
        // place.
        cameraRepos().stopPreview().subscribe {
            if (it.success) {
                playerStatus.value = VideoPlayerStatus.PREVIEW_STOP
            }
        }
    }

    /**
     * Sets the disabled status with setValue, so the caller must be on the main thread, as onPause
     * is. The enabled status comes later through postValue.
     */
    fun stopAudio() {
        val operaStatus = CameraOperaStatus().apply {
            enable = false
        }
        this@ScreenCameraViewModel.operaStatus.value = operaStatus
        cameraRepos().stopAudioTalk().subscribe {
            operaStatus.enable = true
            operaStatus.result = !it.success
            this@ScreenCameraViewModel.operaStatus.postValue(operaStatus)
        }
    }

    /**
     * Synchronized with resetState and with the block in openCameraInBackground, so opening and
     * resetting capture cannot interleave.
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun openCameraPreview() {
        val operaStatus = VideoTalkStatus()
        L.i(
            TAG, "doOpenCamera,operaStatus=" + operaStatus + ",isOpenCamera=" +
                    cameraOpened + ",isVideoPause=" + videoPaused
        )

        // 开启拍摄
        if (!cameraOpened) cameraOpened = startVideoCapture()

        // 如果摄像头暂停则需要打开预览
        if (videoPaused) {
            cameraRepos().resumeVideoTalk().subscribe {
                if (it.success) {
                    videoPaused = false
                } else {
                    errorLive.value = it.failure
                }
            }
        }

        operaStatus.connect = videoTalkConnected
        operaStatus.result = cameraOpened
        talkStatus.postValue(operaStatus)
    }

    fun getDeviceNameLive(): LiveData<String> = deviceNameLive
    fun getErrorLive(): LiveData<Int> = errorLive
    fun getDeviceName(): String = deviceName

    /**
     * Uses 10 frames per second unless the device supports the screen-fps DP code and holds a
     * value for it, in which case that value is used.
     */
    @SuppressLint("MissingPermission")
    private fun startVideoCapture(): Boolean {
        val supportScreenFps: Boolean? = getCameraDeviceManager()?.querySupportByDPCode(screenFpsDpCode)
        L.i(TAG, "startVideoCapture, supportScreenFps=$supportScreenFps")
        return startVideoCapture({
            var frame = 10
            if (supportScreenFps == true) {
                val dpValue: Int? = getCameraDeviceManager()?.getDpValue(screenFpsDpCode, Int::class.javaObjectType)
                dpValue?.let {
                    frame = it
                }
                L.i(TAG, "startVideoCapture, dpValue=$dpValue, frame=$frame")
            }
            return@startVideoCapture frame
        })
    }

    /**
     * The frame function is evaluated only after the media params load. Without params, capture
     * starts at 240 by 320.
     */
    @SuppressLint("MissingPermission")
    private fun startVideoCapture(frame: () -> (Int)): Boolean {
        loadMediaParams()
        L.i(
            TAG,
            "startVideoCapture, videoParams width=" + mediaParams?.width + ", height=" + mediaParams?.height
        )
        val width: Int = mediaParams?.width ?: 240
        val height: Int = mediaParams?.height ?: 320
        return cameraRepos().startVideoCapture(width, height, frame())
    }

    /**
     * Does nothing once mediaParams is set. A missing config, a JSON parse error or an empty
     * ipcVideoParams list leaves it null, so the next capture start tries again. Only the first
     * entry of the list is used.
     */
    private fun loadMediaParams() {
        if (mediaParams == null) {
            val cameraInfoBean: CameraInfoBean? = ThingIPCSdk.getCameraInstance()?.getCameraConfig(getDevId())?.let {
                    config: ICameraConfigInfo? ->
                kotlin.run {
                    val rawDataJsonStr = config?.getRawDataJsonStr()
                    var result: CameraInfoBean? = null
                    try {
                        result = JSON.parseObject(rawDataJsonStr, CameraInfoBean::class.java)
                    } catch (e: Exception) {
                        L.e(TAG, "VideoCapture config cache cameraInfoBean parse error")
                    }
                    result
                }
            }
            cameraInfoBean?.let {
                it.ipcVideoParams?.let {videoParams ->
                    if (videoParams.size > 0) {
                        mediaParams = videoParams[0]
                    }
                }
            }
        }
    }

    /**
     * Each resume reconnects or reuses P2P and restarts the stream.
     */
    override fun onResume(owner: LifecycleOwner) {
        L.d(TAG, "onResume")
        connectP2p()
    }

    /**
     * Mutes the device, ends two-way audio and stops the remote preview while the screen is
     * hidden. Local capture is left to onStop.
     */
    override fun onPause(owner: LifecycleOwner) {
        L.d(TAG, "onPause")
        setMuteState(MUTE_STATE_ON)
        stopAudio()
        stopPreview()
    }

    /**
     * Stops any ringtone and tears down local capture and the video-talk channel. The P2P
     * connection is left to disconnect.
     */
    override fun onStop(owner: LifecycleOwner) {
        L.d(TAG, "onStop")
        stopRingtone()
        resetState()
    }

    /**
     * 页面销毁时调用
     */
    override fun onDestroy(owner: LifecycleOwner) {
        L.i(TAG, "onDestroy call " + call?.targetState + " , isHangUp " + hangUp)
        // Hangs up unless hangUp was already set, or the call is incoming and still in the UNKNOWN
        // state. With a null call the second test is false, so the hang-up is still sent.
        if (!hangUp && !(call?.let{it.outgoing} == false && call?.targetState == ThingTargetState.UNKNOWN)) {
            callListener?.hangUp()
        }
        disconnect()
        // disconnect runs before release, so capture and the channel are reset before the
        // repository is released.
        cameraRepos().release()

        call?.let {
            ThingCallSDK.getCallModelService()?.removeCallInterface(it, this)
        }

        L.i(TAG, "onDestroy,listener=$interfaceListener")
        interfaceListener = null
        call = null
    }

    /**
     * 开始P2P连接
     */
    fun connectP2p() {
        // Reuses an existing connection without reconnecting. Failure codes P2P_BUSY, CHANNEL_BUSY
        // and CHANNEL_MAX_NUM map to DEVICE_BUSY, and any other failure maps to CONNECT_ERROR.
        if (cameraRepos().isConnected()) {
            playerStatus.value = VideoPlayerStatus.P2P_CONNECTED
            startStream()
        } else {
            playerStatus.value = VideoPlayerStatus.P2P_CONNECTING
            cameraRepos().connect().subscribe {
                if (it.success) {
                    playerStatus.value = VideoPlayerStatus.P2P_CONNECTED
                    startStream()
                } else if (it.failure == P2P_BUSY || it.failure == CHANNEL_BUSY || it.failure == CHANNEL_MAX_NUM) {
                    playerStatus.value = VideoPlayerStatus.DEVICE_BUSY
                } else {
                    playerStatus.value = VideoPlayerStatus.CONNECT_ERROR
                }
            }
        }
    }

    override fun onLocalVideoFrameRecved(
        sessionId: Int,
        y: ByteBuffer?,
        u: ByteBuffer?,
        v: ByteBuffer?,
        width: Int,
        height: Int,
        firstFrame: Boolean
    ) {
        // Only the first local frame publishes a status, marked firstFrame, so the UI learns that
        // capture is actually producing video.
        if (firstFrame) {
            L.i(TAG, "onLocalVideoFrameReceive,firstFrame")
            val operaStatus = VideoTalkStatus().also {
                it.enable = true
                it.connect = videoTalkConnected
                it.result = cameraOpened
                it.firstFrame = true
            }
            talkStatus.postValue(operaStatus)
        }
    }

    /**
     * The stored call is replaced by each update before the state is mapped to a UI state.
     */
    override fun onCallUpdate(call: ThingCall) {
        this.call = call
        L.i(TAG, "call.targetState --" + call.targetState + ",sessionId=" + call.sessionId)
        when(call.targetState) {
            ThingTargetState.ANSWER,
            ThingTargetState.ALREADY_ANSWERED -> {
                // Answer states act only while the repository reports a connection. They unmute
                // the device, show ANSWERED and, for video calls, open the camera channel.
                if (isCameraOpen()) {
                    // 设置静音关闭
                    setMuteState(MUTE_STATE_OFF)
                    callUiState.postValue(ThingCallUIState.ANSWERED)
                    if (videoCall) {
                        // 连接摄像头通道
                        connectCameraChannel()
                    }
                }
            }
            ThingTargetState.CANCEL -> callUiState.postValue(ThingCallUIState.CANCEL)
            ThingTargetState.OTHER_ANSWERED ->
                callUiState.postValue(ThingCallUIState.OTHER_ANSWERED)
            ThingTargetState.ALREADY_REJECTED ->
                callUiState.postValue(ThingCallUIState.ALREADY_REJECTED)
            ThingTargetState.BUSY -> {
                callUiState.postValue(ThingCallUIState.BUSY)
                // A busy target also tears down the capture, channel and, unless keepConnect is
                // set, the P2P connection.
                disconnect()
            }
            ThingTargetState.HANG_UP, ThingTargetState.STOP ->
                callUiState.postValue(ThingCallUIState.STOP)

            ThingTargetState.ERROR ->
                callUiState.postValue(ThingCallUIState.ERROR)

            else -> {
            }
        }
    }

    /**
     * Despite the name, this only refreshes the device name. After the bean lookup succeeds, the
     * name is read again from the home data instance rather than from the callback's bean, and any
     * failure posts an empty name.
     */
    override fun callCancel(call: ThingCall) {
        L.i(TAG, "callCancel :" + call.targetId)
        DeviceInfoUtils.getDeviceBean(call.targetId, object : DeviceInfoUtils.GetDeviceBeanCallback {
            override fun success(deviceBean: DeviceBean?) {
                val bean: DeviceBean? = ThingIPCSdk.getHomeProxy().dataInstance.getDeviceBean(call.targetId)
                deviceNameLive.postValue(bean?.name ?: "")
            }

            override fun failed(errorCode: String?, errorMsg: String?) {
                deviceNameLive.postValue("")
            }
        })
    }

    override fun timeout() {
        callUiState.postValue(ThingCallUIState.TIMEOUT)
    }

    /**
     * Busy codes show DEVICE_BUSY. The codes -105 and -3, or any status while sessionActive is
     * false, trigger a reconnect. Any other status reports a failed connection and disconnects.
     */
    override fun onSessionStatusChanged(sessionId: Int, sessionStatus: Int) {
        // 设备忙时直接提示，否则先重连一次，再次异常则断开
        if (sessionStatus == P2P_BUSY || sessionStatus == CHANNEL_BUSY || sessionStatus == CHANNEL_MAX_NUM) {
            playerStatus.value = VideoPlayerStatus.DEVICE_BUSY
        } else if (sessionStatus == -105 || sessionStatus == -3 || !sessionActive) {
            connectP2p()
            sessionActive = true
        } else {
            interfaceListener?.onConnectResult(false)
            disconnect()
        }
    }

    fun registerRenderer(render: Any) {
        // Renderers that do not implement IRegistorIOTCListener register null.
        cameraRepos().registerIOTCListener(if (render is IRegistorIOTCListener) render else null)
    }

    /**
     * Each assignment also updates callListener. onDestroy sets this to null, which clears both
     * references.
     */
    override var interfaceListener: ICallInterfaceListener? = null
        set(value) {
            field = value
            L.d(TAG, "setInterfaceListener $value")
            callListener = value
        }

    /**
     * Marks the call hung up and not accepted before notifying the listener, so onDestroy skips
     * its own hang-up.
     */
    fun hangUp() {
        L.i(TAG, "hangup,interfaceListener=$callListener")
        hangUp = true
        accepted = false
        callListener?.hangUp()
    }

    /**
     * Reports the repository's P2P connection state, not whether local capture is open.
     */
    fun isCameraOpen(): Boolean {
        return cameraRepos().isConnected()
    }

    private fun playRingtone() {
        // Plays the doorbell media through the app context. Any exception is swallowed so that a
        // playback failure cannot stop initData.
        try {
            MediaUtils.playMedia(MicroContext.getAppContext(), true, true, PlayMediaEnum.DOORBELL)
        } catch (e: Exception) {
            // NOP
        }
    }

    private fun stopRingtone() {
        MediaUtils.stopMedia(MicroContext.getAppContext())
    }

    /**
     * Clears the flags under the same lock as openCameraPreview, then stops capture and
     * disconnects the video talk. The disconnect result is ignored.
     */
    @Synchronized
    private fun resetState() {
        cameraOpened = false
        videoPaused = false
        cameraRepos().stopVideoCapture()
        videoTalkConnected = false
        cameraRepos().disconnectVideoTalk().subscribe { }
    }

    /**
     * Always resets local state and notifies the listener. The P2P connection is dropped only when
     * keepConnect is false.
     */
    fun disconnect() {
        L.i(TAG, "disConnect isKeepConnect----$keepConnect")
        sessionActive = false
        resetState()
        if (!keepConnect) {
            cameraRepos().disconnect()
        }
        interfaceListener?.onDisconnect()
    }

    companion object {
        private const val TAG = "ScreenCameraViewModel"
        /**
         * Values passed to setMuteState. 0 unmutes and 1 mutes, matching toggleMute.
         */
        private const val MUTE_STATE_OFF = 0
        private const val MUTE_STATE_ON = 1
        /**
         * Codes that mean the device cannot take another session. connectP2p and
         * onSessionStatusChanged show DEVICE_BUSY for them instead of retrying.
         */
        const val P2P_BUSY = -23
        const val CHANNEL_BUSY = -104
        const val CHANNEL_MAX_NUM = -113
    }

}
