package com.calverex.smart.activator.search.result.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum

/**
 * The state mark of a found device's row. A tap acts on the state: retry a failed one, edit an
 * added one (when editing is offered), open the settings for a Wi-Fi retry, confirm a warning; a
 * long tap removes an added one or cancels a warning. While activating, the row's timeout is
 * counted, and ends with the page's lifecycle.
 */
class ThingDeviceStateView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    interface DeviceStateClickListener {
        fun onSettingsClick()
        fun onRetryClick()
        fun onEditClick()
        fun onRemoveClick()
        fun onConfirmClick()
        fun onCancelClick()
    }

    interface DeviceTimeOutListener {
        fun onTimeOut()
    }

    private var currentState: ThingDeviceStateEnum? = null
    private var showEdit = false
    private var clickListener: DeviceStateClickListener? = null
    private var timeOutListener: DeviceTimeOutListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { timeOutListener?.onTimeOut() }

    init {
        setOnClickListener {
            when (currentState) {
                ThingDeviceStateEnum.DEVICE_RETRY_STATE, ThingDeviceStateEnum.DEVICE_FAIL_STATE -> clickListener?.onRetryClick()
                ThingDeviceStateEnum.DEVICE_COMPLETE_STATE -> if (showEdit) clickListener?.onEditClick()
                ThingDeviceStateEnum.DEVICE_WIFI_RETRY_STATE -> clickListener?.onSettingsClick()
                ThingDeviceStateEnum.WARNING_STATE -> clickListener?.onConfirmClick()
                else -> {}
            }
        }
        setOnLongClickListener {
            when (currentState) {
                ThingDeviceStateEnum.DEVICE_COMPLETE_STATE -> clickListener?.onRemoveClick()
                ThingDeviceStateEnum.WARNING_STATE -> clickListener?.onCancelClick()
                else -> return@setOnLongClickListener false
            }
            true
        }
    }

    fun setLifecycleOwner(owner: LifecycleOwner) = owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = handler.removeCallbacks(timeout)
    })

    fun setIsShowSuccessEditBtn(show: Boolean) {
        showEdit = show
    }

    fun getCurrentState() = currentState

    fun updateState(bean: ThingDisplayActiveBean) {
        currentState = bean.deviceState
        handler.removeCallbacks(timeout)
        if (bean.deviceState == ThingDeviceStateEnum.DEVICE_PROCESSING_STATE) {
            handler.postDelayed(timeout, bean.timeOut * 1000L)
        }
    }

    fun setOnDeviceStateClickListener(listener: DeviceStateClickListener) {
        clickListener = listener
    }

    fun setOnDeviceTimeOutListener(listener: DeviceTimeOutListener) {
        timeOutListener = listener
    }
}
