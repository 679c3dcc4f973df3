package com.calverex.smart.fitment.ui.base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.calverex.smart.fitment.ui.base.bean.LoadingData
import com.calverex.smart.fitment.ui.base.bean.ToastData
import com.calverex.smart.fitment.ui.base.enum_.ToastStatus

/**
 * Loading and toast state are exposed only as read-only LiveData through the getters, so only this
 * class can emit them.
 */
open class BaseViewModel(
    application: Application,
    saveStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val savedStateHandle: SavedStateHandle = saveStateHandle

    private val toastData: MutableLiveData<ToastData> = MutableLiveData()
    private val loadingData: MutableLiveData<LoadingData> = MutableLiveData()

    fun getLoadingData(): LiveData<LoadingData> {
        return loadingData
    }

    fun getToastData(): LiveData<ToastData> {
        return toastData
    }

    /**
     * must be used anywhere in the app in the case of main thread
     */
    fun hideLoading() {
        val loadingBean = LoadingData()
        loadingBean.show = false
        // LiveData.setValue throws off the main thread. A new LoadingData is built on each call,
        // so no object observers already received is changed.
        loadingData.value = loadingBean
    }

    /**
     * must be used anywhere in the app in the case of main thread
     */
    fun showLoading(loadMessage: String) {
        val loadingBean = LoadingData()
        loadingBean.loadingTips = loadMessage
        loadingBean.show = true
        loadingData.value = loadingBean
    }

    /**
     * must be used anywhere in the app in the case of main thread
     */
    fun postShowMessage(message: String, toastStatus: ToastStatus = ToastStatus.NONE) {
        val messageBean = ToastData()
        messageBean.message = message
        messageBean.status = toastStatus
        // A new ToastData per call, so each message reaches observers as its own value.
        toastData.value = messageBean
    }

}
