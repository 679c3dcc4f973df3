/*
 * Unbinds a non-gateway device and reports the outcome as a flow of NonenetUnbindResultDef codes.
 * unBindDevice registers a local data observer and then asks a device wrapper from FitmentManager
 * to remove the device. The observer sends SUCCESS when an update for the same id arrives. The
 * result callback either cleans up a standalone device's cache and sends SUCCESS, sends FAIL, or
 * starts a 5-second timeout that sends RELATION_RELEASE_FAIL if no matching update came. The
 * observer stays registered until collection of the flow ends.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.footer.nonenet

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.fitment.sdk.nonenet.manager.ILocalDataObserver
import com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager
import com.calverex.fitment.sdk.nonenet.util.DevUtil
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class FitmentNonenetFooterVM : ViewModel() {

    val tag = "FitmentNonenetFooterVM"

    private var job: Job? = null
    /**
     * The VM must be created on a thread that has a Looper, or this throws; the onSuccess timeout
     * runs on that thread.
     */
    val handler = Handler(Looper.myLooper()!!)

    /**
     * 删除本地设备
     * @param devId String
     */
    private fun removeLocalDevice(devId: String?) {
        LocalDeviceManager.getInstance().removeLocalDevice(devId)
    }

    override fun onCleared() {
        super.onCleared()

        job?.cancel()
    }

    /**
     * The flow is cold, so each collection registers its own observer and starts a separate
     * removal request.
     */
    fun unBindDevice(devId: String): Flow<Int> = channelFlow {
        // The observer sets this flag, and the timeout reads it to decide whether to report
        // RELATION_RELEASE_FAIL.
        var isRemoveSucceed = false

        val mLocalDataObserver = object : ILocalDataObserver {

            override fun onDataCleared() {}

            override fun onDeviceListChanged(isError: Boolean, deviceLocalBeans: MutableList<DeviceLocalBean>?) {}

            override fun onDevicesAdded(localBeans: List<DeviceLocalBean>) {}

            // Any update whose id equals devId counts as confirmation of the removal.
            override fun onDeviceUpdated(localDevId: String, localBean: DeviceLocalBean) {
                if (TextUtils.equals(localDevId, devId)) {
                    isRemoveSucceed = true
                    L.i(
                        tag,
                        "LocalPanelMorePresenter device Remove Succeed onNotifyDataUnActive deviceRemoveSucceed $isRemoveSucceed"
                    )
                    L.i(
                        tag, "LocalPanelMorePresenter device Remove Succeed onNotifyDataUnActive"
                    )
                    L.i(tag, "LocalPanelMorePresenter panel exit")
                    // trySend does not close the channel, so the flow stays open after a result.
                    trySend(NonenetUnbindResultDef.SUCCESS)
                }
            }
        }

        // The observer is registered before removeDevice so that an update arriving during the
        // call is not missed.
        LocalDeviceManager.getInstance().registerDataObserver(mLocalDataObserver)

        val resultCallback = object : IResultCallback {
            override fun onError(code: String, error: String) {
                // A bean that exists and holds a standalone local bean gets its cached data
                // deleted and is reported as SUCCESS; a missing bean or any other device type
                // gives FAIL.
                val beanByRealDevId = FitmentManager.getInstance().getFDeviceBeanByRealDevId(devId)
                // 解绑失败；如果为单机设备，则强制删除缓存设备数据
                if (null != beanByRealDevId?.localBean && DevUtil.isStandaloneLocalDevice(beanByRealDevId.localBean)) {
                    removeLocalDevice(devId)
                    trySend(NonenetUnbindResultDef.SUCCESS)
                } else {
                    trySend(NonenetUnbindResultDef.FAIL)
                }
            }

            @SuppressLint("HandlerCheck")
            override fun onSuccess() {
                L.i(tag, "LocalPanelMorePresenter device Remove Succeed")
                // 添加5s定时，如果期间未收到设备移除通知，返回关系解除失败
                viewModelScope.launch {
                    // If onSuccess fires at 0 s and the update arrives at 2 s, the flag is set and
                    // nothing is sent at 5 s. If no update arrives, RELATION_RELEASE_FAIL is sent.
                    // Clearing the VM cancels the coroutine and removes the pending message.
                    handler.awaitDelay(5000) {
                        if (!isRemoveSucceed) {
                            L.i(tag, "LocalPanelMorePresenter device Remove UnSucceed")
                            trySend(NonenetUnbindResultDef.RELATION_RELEASE_FAIL)
                        }
                    }
                }
            }
        }

        // 注销设备，解绑关系
        val wrapper = FitmentManager.getInstance().generateLocalThingDevice(devId, FitmentSceneObserver.meshId)
        wrapper.removeDevice(resultCallback)

        // This suspends until the collector cancels, then removes the observer so it no longer
        // holds this channel.
        awaitClose { LocalDeviceManager.getInstance().unregisterDataObserver(mLocalDataObserver) }
    }

}
