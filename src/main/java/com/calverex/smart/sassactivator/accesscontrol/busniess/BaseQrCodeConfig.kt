package com.calverex.smart.sassactivator.accesscontrol.busniess

import android.os.Handler
import android.os.Looper
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataInstance
import com.calverex.smart.sassactivator.accesscontrol.data.ThingAIPadActivatorBuilder
import com.calverex.smart.sassactivator.accesscontrol.manager.DataManager
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * A QR-code activation: the device scans the shown code and registers itself with the cloud; this
 * asks the data instance every POLL_INTERVAL ms whether it came in, until the builder's timeout.
 */
abstract class BaseQrCodeConfig(protected val builder: ThingAIPadActivatorBuilder) : IThingActivator {

    private val handler = Handler(Looper.getMainLooper())
    private var startTime = 0L
    private var running = false
    private var found = false

    private val poll = object : Runnable {
        override fun run() {
            if (!running) return
            if (System.currentTimeMillis() - startTime > builder.timeout) {
                running = false
                builder.listener?.onError("TIMEOUT", "timeout")
                return
            }
            val instance = DataManager.getDataInstance()
            if (instance == null) {
                running = false
                builder.listener?.onError("NO_DATA_INSTANCE", "no data instance")
                return
            }
            query(instance)
            handler.postDelayed(this, POLL_INTERVAL)
        }
    }

    /** Asks the data instance once; calls onDevice when the device is in. */
    protected abstract fun query(instance: AbsDataInstance)

    protected fun onDevice(devId: String?, device: DeviceBean?) {
        if (!running) return
        val bean = device ?: devId?.let { ThingHomeSdk.getDataInstance().getDeviceBean(it) } ?: return
        running = false
        handler.removeCallbacks(poll)
        val listener = builder.listener ?: return
        if (!found) {
            found = true
            listener.onStep("device_find", bean.devId)
        }
        listener.onActiveSuccess(bean)
        listener.onStep("device_bind_success", bean.devId)
    }

    protected fun onQueryError(errorCode: String?, errorMsg: String?) {
        // A failed query is retried on the next poll, until the timeout.
    }

    override fun start() {
        startTime = System.currentTimeMillis()
        running = true
        handler.removeCallbacks(poll)
        handler.post(poll)
    }

    override fun stop() {
        running = false
        handler.removeCallbacks(poll)
    }

    override fun onDestroy() {
        stop()
    }

    companion object {
        const val POLL_INTERVAL = 2000L
    }
}
