/*
 * Acts as a view with no screen for the network-diagnosis presenters, so that device logs can be
 * fetched and uploaded in the background. startUpload picks the MQTT or LAN presenter to fetch the
 * log. The presenters report back through onDeviceLogReceived with a state code, and that code
 * decides whether uploadPresenter.uploadLog runs. The upload outcome arrives as a string in
 * onUploadResult, which is turned into a call on the stored DevLogUploadResultListener. The UI
 * callbacks are deliberately empty because nothing is displayed.
 */
package com.calverex.fitment.free.ui.logic.devlog_upload

import android.content.Context
import android.content.Intent
import com.calverex.fitment.free.R
import com.calverex.netdiagnosis.panel.bean.NetworkCheckBean
import com.calverex.netdiagnosis.panel.presenter.ObtainLogByLanPresenter
import com.calverex.netdiagnosis.panel.presenter.ObtainLogByMQTTPresenter
import com.calverex.netdiagnosis.panel.presenter.UploadLogPresenter
import com.calverex.netdiagnosis.panel.view.INetworkCheck
import com.calverex.netdiagnosis.util.FileManagerUtils
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.base.utils.ThingFileUtils
import java.io.File

class DevLogUploadViewImpl(private val context: Context, private val intent: Intent) :
    INetworkCheck.INetworkCheckView {

    private val lanPresenter = ObtainLogByLanPresenter(context, intent, this)

    private val mqttPresenter = ObtainLogByMQTTPresenter(context, intent, this)

    private val uploadPresenter = UploadLogPresenter(context, intent, this)

    private val devId = intent.getStringExtra("devId")

    private var deviceLogFile: File? = null

    /**
     * Latest state passed to onDeviceLogReceived; notifySuccess withholds success while it is 1.
     */
    private var receiveState: Int = 0

    /**
     * State from the previous onDeviceLogReceived call; it decides how states 3 and 0 are handled.
     */
    private var lastReceiveState: Int = 0

    /**
     * Keeps the state-2 and 3-after-1 path from uploading more than once per instance.
     */
    private var uploadStarted = false

    private var resultListener: DevLogUploadResultListener? = null

    /**
     * MQTT is tried first, then LAN. With neither online but permission present, the flow goes
     * straight to the state-0 handling in onDeviceLogReceived.
     */
    fun startUpload(onUploadResultListener: DevLogUploadResultListener) {
        resultListener = onUploadResultListener
        // MQTT also requires FileManagerUtils.f() to be true. When storage permission is missing
        // on the LAN or fallback path, nothing is started and the listener is not called from
        // here.
        if (mqttPresenter.isCloudOnline() && FileManagerUtils.f()) {
            mqttPresenter.startUploadDeviceLog()
            L.i("devLogUploadWorker", "DevLogUploadWorker-startUpload-$devId - byMqtt")
        } else if (lanPresenter.isLocalOnline()) {
            if (!DevLogUploadLogic.isStoragePermissionMissing(context)) {
                lanPresenter.isVoluntaryObtainDeviceLog(true)
                L.i("devLogUploadWorker", "DevLogUploadWorker-startUpload-$devId - byLocal")
            } else {
                L.i("devLogUploadWorker", "DevLogUploadWorker-startUpload-$devId - byLocal - no pms")
            }
        } else {
            if (!DevLogUploadLogic.isStoragePermissionMissing(context)) {
                onDeviceLogReceived(null, 0)
            }
        }
    }

    override fun onDeviceLogReceived(deviceLogFile: File?, receiveDeviceLogState: Int) {
        this.deviceLogFile = deviceLogFile
        receiveState = receiveDeviceLogState
        // Upload starts on state 2, or on state 3 directly after a state 1. For example, the
        // sequence 1 then 3 uploads with state 3, while a 3 after a 0 falls through to the else
        // branch.
        if (receiveDeviceLogState == 2
            || (receiveDeviceLogState == 3
                    && lastReceiveState == 1)
        ) {
            if (!uploadStarted) {
                uploadStarted = true// 开始上传
                uploadPresenter.uploadLog(
                    deviceLogFile, receiveDeviceLogState
                )
            }
        } else {
            // By operator precedence, the log counts as empty only when deviceLogFile is null and
            // either ThingFileUtils.r on FileManagerUtils.e(devId) is false or ThingFileUtils.m of
            // it is not above 0.
            if (receiveDeviceLogState == 0
                && !(deviceLogFile != null
                        || ThingFileUtils.r(FileManagerUtils.e(devId))
                            && ThingFileUtils.m(
                    FileManagerUtils.e(
                        devId
                    )
                ) > 0)
            ) {
                L.i("LogUploadViewImpl", "Panel and Device Log is empty")
                // Reporting R.string.v is treated as success in onUploadResult.
                onUploadResult(context.resources.getString(R.string.v))
                // Returning here skips the lastReceiveState update below.
                return
            }
            hideProgress()
            if (lastReceiveState == 1) {
                showTip(context.resources.getString(R.string.x))
            } else {
                // This uploads with the previous state rather than the current one and is not
                // guarded by uploadStarted. For example, state 0 with a file on a fresh instance
                // uploads with state 0.
                uploadPresenter.uploadLog(
                    deviceLogFile, lastReceiveState
                )
            }
        }
        lastReceiveState =
            receiveDeviceLogState
    }

    /**
     * Any string other than w, v or w2, including null, triggers no listener call.
     */
    override fun onUploadResult(content: String?) {
        if (content == context.getString(R.string.w)) {
            resultListener?.onFailure()
        } else if (content == context.getString(R.string.v)) {
            notifySuccess {
                L.i(
                    "devLogUploadWorker",
                    "DevLogUploadWorker-startUpload-$devId - $content"
                )
            }
        } else if (content == context.getString(R.string.w2)) {
            notifySuccess(null)
        }
    }

    override fun showTip(content: String?) {
        // empty
    }

    override fun hideProgress() {
        // empty
    }

    override fun onNetworkCheckData(
        data: MutableList<NetworkCheckBean>?,
        isCallPhonePermission: Boolean
    ) {
        // empty
    }

    override fun onCheckStateChanged(
        checkStarting: Boolean,
        callFinish: Boolean
    ) {
        // empty
    }

    override fun stopCheckAnimation(isStopAnimal: Boolean?) {
        // empty
    }

    /**
     * The success callback and the optional log block run only when the latest received state is
     * not 1.
     */
    private fun notifySuccess(succBlock: (() -> Unit)?) {
        if (receiveState != 1) {
            succBlock?.invoke()
            resultListener?.onSuccess()
        }
    }
}
