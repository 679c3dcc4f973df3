/*
 * Runs a QR-code device activation and reports its progress to an IActivatorView. retryActivator
 * picks one of three activator implementations from accessControlType and apiVersion, starts it,
 * then starts a 120-tick countdown on a one-thread scheduler. The SDK listener callbacks all go to
 * onDeviceFound, onDeviceBound, onActivated and reportError. The first three use one-shot flags,
 * so each of those events reaches the view at most once per presenter. onDestroy clears the shared
 * qrConfigCallback, shuts the scheduler down and stops the activator, and it marks the presenter
 * destroyed so no new scheduler is built afterwards.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.contract.presenter

import android.content.Context
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.ui.kit.utils.runOnMainThread
import com.calverex.smart.sassactivator.accesscontrol.api.SassActivator
import com.calverex.smart.sassactivator.accesscontrol.busniess.TuyaAIPadConfigImpl
import com.calverex.smart.sassactivator.accesscontrol.busniess.TuyaVisibleEntranceConfigImpl
import com.calverex.smart.sassactivator.accesscontrol.busniess.TuyaVisibleEntranceConfigImplNew
import com.calverex.smart.sassactivator.accesscontrol.data.ThingAIPadActivatorBuilder
import com.calverex.smart.sassactivator.accesscontrol.ui.contract.presenter.base.BaseActivatorPresenter
import com.calverex.smart.sassactivator.accesscontrol.ui.contract.view.IActivatorView
import com.calverex.smart.sassactivator.accesscontrol.utils.BindDeviceManager
import com.calverex.smart.sassactivator.accesscontrol.utils.ModuleBridge
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SassQrCodeActivatorPresenter(
    mContext: Context,
    mView: IActivatorView,
    accessControlType: Int,
    taskId: String,
    token: String,
    uuid: String?,
    apiVersion: String,
) : BaseActivatorPresenter() {
    private val context = mContext
    private val view = mView
    private val accessControlType = accessControlType
    /**
     * Stays null until retryActivator runs with a known type, so stopActivator does nothing before
     * then; each start method replaces it.
     */
    private var activator: IThingActivator? = null
    private val taskId = taskId
    private val token = token
    /**
     * Nullable; it is passed as the password only on the two visible-entrance paths.
     */
    private val uuid = uuid
    private val apiVersion = apiVersion
    /**
     * One scheduled thread used by the countdown. A shutdown() from the countdown, onActivated or
     * onDestroy ends it; a retry before onDestroy starts a fresh one.
     */
    private var executor = Executors.newScheduledThreadPool(1)

    // ===== Event-dedup guards =====
    private var deviceFoundReported = false
    private var boundReported = false
    private var activatedReported = false
    /**
     * Set by the first stopActivator and never cleared, so only that first call reaches an
     * activator.
     */
    private var stopped = false
    /**
     * Set only in onDestroy; startProgressMonitor checks it so that no scheduler is recreated
     * after teardown.
     */
    private var destroyed = false

    override fun stopActivator() {
        if (!stopped) {
            activator?.stop()
            stopped = true
        }
    }

    /**
     * A type or apiVersion that matches no branch starts no activator, yet the countdown below
     * still runs.
     */
    override fun retryActivator() {
        if (accessControlType == ACCESS_CONTROL_AI_PAD) {
            startAiPadActivator()
        } else if (accessControlType == ACCESS_CONTROL_VISIBLE_ENTRANCE) {
            if (apiVersion == API_VERSION_OLD) {
                startVisibleEntranceOld()
            } else if (apiVersion == API_VERSION_NEW) {
                startVisibleEntranceNew()
            }
        }
        // Runs after the chosen start method has called start(), so the countdown begins once the
        // activator is launched.
        startProgressMonitor()
    }

    /**
     * QR Code 激活流程：
     * 1. startAiPadActivator() — 启动 AI Pad 配网
     * 2. onStep → onDeviceFound — 设备找到（去重上报一次）
     * 3. onActiveSuccess → onActivated — 激活成功（去重上报一次）
     * 4. onStep("device_bind_success") → onDeviceBound — 设备绑定（去重上报一次）
     * stopActivator() 由 onDestroy 触发
     */
    private fun startAiPadActivator() {
        // The timeout value 120 equals PROGRESS_TOTAL_TIME_SECONDS; the same builder chain is
        // repeated in both visible-entrance paths.
        activator = TuyaAIPadConfigImpl(
            ThingAIPadActivatorBuilder()
                .withContext(context)
                .withSsid(token)
                .withToken(taskId)
                .withTimeout(120)
                .withListener(object : IThingSmartActivatorListener {
                    override fun onStep(step: String, data: Any) {
                        // Only two step names are acted on. data is cast with as?, so a non-String
                        // payload becomes null instead of throwing, and the id is not used
                        // further.
                        when (step) {
                            "device_bind_success" -> {
                                onDeviceBound(data as? String)
                            }
                            "device_find" -> {
                                onDeviceFound(data as? String)
                            }
                            else -> { }
                        }
                    }

                    override fun onActiveSuccess(devResp: DeviceBean) {
                        // The bean is stored before onActivated, because repeat calls there read
                        // it back from BindDeviceManager for ModuleBridge.
                        BindDeviceManager.getInstance().setDevResp(devResp)
                        onActivated()
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        reportError(errorCode)
                    }
                })
        ).also { it.start() }
    }

    private fun startVisibleEntranceOld() {
        activator = TuyaVisibleEntranceConfigImpl(
            ThingAIPadActivatorBuilder()
                .withContext(context)
                .withSsid(token)
                .withToken(taskId)
                .withPassword(uuid)
                .withTimeout(120)
                .withListener(object : IThingSmartActivatorListener {
                    override fun onStep(step: String, data: Any) {
                        when (step) {
                            "device_bind_success" -> {
                                onDeviceBound(data as? String)
                            }
                            "device_find" -> {
                                onDeviceFound(data as? String)
                            }
                            else -> { }
                        }
                    }

                    override fun onActiveSuccess(devResp: DeviceBean) {
                        BindDeviceManager.getInstance().setDevResp(devResp)
                        onActivated()
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        reportError(errorCode)
                    }
                })
        ).also { it.start() }
    }

    private fun startVisibleEntranceNew() {
        activator = TuyaVisibleEntranceConfigImplNew(
            ThingAIPadActivatorBuilder()
                .withContext(context)
                .withSsid(token)
                .withToken(taskId)
                .withPassword(uuid)
                .withTimeout(120)
                .withHomeId(apiVersion)
                .withListener(object : IThingSmartActivatorListener {
                    override fun onStep(step: String, data: Any) {
                        when (step) {
                            "device_bind_success" -> {
                                onDeviceBound(data as? String)
                            }
                            "device_find" -> {
                                onDeviceFound(data as? String)
                            }
                            else -> { }
                        }
                    }

                    override fun onActiveSuccess(devResp: DeviceBean) {
                        // Only this path forwards success to SassActivator.qrConfigCallback; the
                        // safe call skips it once onDestroy has set the callback to null.
                        SassActivator.qrConfigCallback?.onActiveSuccess(devResp)
                        BindDeviceManager.getInstance().setDevResp(devResp)
                        onActivated()
                    }

                    override fun onError(errorCode: String, errorMsg: String) {
                        reportError(errorCode)
                    }
                })
        ).also { it.start() }
    }

    /**
     * Every error shows the same QC-mode dialog. errorCode is not used in the body, and repeated
     * errors each show the dialog.
     */
    private fun reportError(errorCode: String) {
        view.showErrorDialog(ConfigModeEnum.QC.type)
    }

    /**
     * 设备发现回调：只取第一次，之后的 device_find 直接忽略。
     */
    private fun onDeviceFound(devId: String?) {
        if (!deviceFoundReported) {
            deviceFoundReported = true
            view.onActivatorStart()
        }
    }

    /**
     * 激活成功回调（SDK onActiveSuccess）：第一次通知界面，
     * 之后的回调把绑定状态转给 ModuleBridge；两种情况都会停止进度计时。
     */
    private fun onActivated() {
        if (!activatedReported) {
            activatedReported = true
            view.onActivatorSuccess()
        } else {
            ModuleBridge.onBindDeviceStatusChanged(BindDeviceManager.getInstance().bindStatus, BindDeviceManager.getInstance().devResp)
        }
        // Shutting down ends the countdown, so updateProgress stops after success, and a later
        // retry must build a fresh scheduler.
        executor.shutdown()
    }

    /**
     * 设备绑定回调（device_bind_success）：
     * 只取第一次，后续重复调用不重复上报。
     */
    private fun onDeviceBound(devId: String?) {
        if (!boundReported) {
            boundReported = true
            // Hides progress only on the first bind step; the countdown keeps running until
            // success, timeout or onDestroy.
            view.hideProgress()
        }
    }

    /**
     * time is captured by the scheduled lambda, so each call gets its own counter starting at 120.
     */
    private fun startProgressMonitor() {
        var time = PROGRESS_TOTAL_TIME_SECONDS
        // A scheduler ended by success or timeout is replaced here. After onDestroy the shut-down
        // one is kept, and scheduleAtFixedRate on it throws RejectedExecutionException.
        if (executor.isShutdown && !destroyed) {
            executor = Executors.newScheduledThreadPool(1)
        }
        executor.scheduleAtFixedRate({
            runOnMainThread {
                // The test uses the value before the decrement. Starting at 120, the first tick
                // shows 119 and the tick at about 120 s shows 0. The next tick finds 0, so it
                // shuts down instead of updating.
                if (time-- <= 0) {
                    executor.shutdown()
                } else {
                    view.updateProgress(time)
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * destroyed is set before shutdown so that no retry can recreate the scheduler. stopActivator
     * runs last and reaches the SDK only if it was not already stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        // This static callback is shared, and clearing it stops success events from this screen
        // reaching it once destroyed.
        SassActivator.qrConfigCallback = null
        executor.shutdown()
        stopActivator()
    }

    companion object {
        /**
         * Counted in one-second ticks, because the scheduler period is 1000 ms.
         */
        private const val PROGRESS_TOTAL_TIME_SECONDS = 120L
        private const val ACCESS_CONTROL_AI_PAD = 0
        private const val ACCESS_CONTROL_VISIBLE_ENTRANCE = 1
        private const val API_VERSION_OLD = "OLD_API"
        private const val API_VERSION_NEW = "NEW_API"
    }
}
