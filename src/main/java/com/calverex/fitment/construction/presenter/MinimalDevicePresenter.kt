/*
 * Loads one fitment task's detail for a room group and gives it to the view with infrared
 * sub-devices removed. getTaskDetail makes dgId the current family, then asks a lazily created SDK
 * task for the detail, using the task status read from TaskStatusManager at construction. Both
 * success and error cancel any loading dialog. An error shows the empty state and, for one error
 * code, finishes the activity.
 */
package com.calverex.fitment.construction.presenter

import android.app.Activity
import android.app.Dialog
import com.calverex.fitment.construction.ui.contract.MinimalDeviceContract
import com.calverex.fitment.free.ui.data.TaskStatusManager
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.uispecs.component.ProgressUtils

class MinimalDevicePresenter(
    activity: Activity?,
    mView: MinimalDeviceContract.ITaskDetailView?,
    dgId: Long,
    mTaskId: String?
) : MinimalDeviceContract.ITaskDevicePresenter() {

    private var progressDialog: Dialog? = null

    var activity: Activity? = activity
        private set

    var taskDetailView: MinimalDeviceContract.ITaskDetailView? = mView
        private set

    private val dgId: Long = dgId

    private val taskId: String? = mTaskId

    /**
     * The SDK task is created only on the first getTaskDetail call, for the taskId given at
     * construction.
     */
    private val fitmentTaskLazy = lazy {
        ThingFitmentSDK.newFitmentTaskInstance(taskId)
    }

    private val fitmentTask: IThingFitmentSmartTask? by fitmentTaskLazy

    private var tag = MinimalDevicePresenter::class.java.simpleName

    /**
     * Read once at construction, so later status changes are not seen. A null activity throws here
     * because of the !! assertion.
     */
    private  var taskStatus: Int = TaskStatusManager.getInstance().getTaskStatus(activity!!)

    private  var familyService: AbsFamilyService? = MicroServiceManager.getInstance()
        .findServiceByInterface(AbsFamilyService::class.java.name) as AbsFamilyService?

    override fun getTaskDetail(isRefresh: Boolean) {
        // A refresh skips the loading dialog, so progressDialog keeps whatever dialog an earlier
        // load left in it.
        if (!isRefresh) {
            progressDialog = ProgressUtils.showLoadingDialog(activity)
        }
        // Makes dgId the current family before querying, passing it both as a number and as its
        // string form.
        familyService?.shiftCurrentFamily(dgId, dgId.toString())
        fitmentTask?.queryTaskDetail(taskStatus, object :
            IThingFitmentResultCallback<ThingFitmentTaskDetailBean> {
            override fun onSuccess(taskDetail: ThingFitmentTaskDetailBean?) {
                if (taskDetailView != null) {
                    // Filtering happens only while a view is attached; a null detail passes
                    // through as null.
                    taskDetail?.deviceList = filterDevices(taskDetail?.deviceList)
                    taskDetailView?.showTaskDetail(taskDetail)
                }
                L.i(tag, "minimal device onSuccess status:$taskStatus")
                progressDialog?.cancel()
            }

            override fun onError(errorCode: String, errorMessage: String) {
                if (taskDetailView != null) {
                    taskDetailView?.showEmptyState()
                    // This error code closes the page
                    if (errorCode == "10640193") {
                        activity?.finish()
                    }
                }
                L.i(tag, "minimal device onError errorMessage:$errorMessage")
                progressDialog?.cancel()
            }

        })
    }

    /** Returns the devices without infrared sub-devices. */
    fun filterDevices(devices: List<DeviceBean>?): List<DeviceBean> {
        // Always returns a new list, which is empty for null or empty input. For [tv, irChild,
        // lamp], where only irChild is an infrared sub-device, the result is [tv, lamp] in the
        // original order.
        val filterDevices: MutableList<DeviceBean> = ArrayList()
        if (devices == null || devices.isEmpty()) {
            return filterDevices
        }
        for (dev in devices) {
            if (!dev.isInfraredSubDev()) {
                filterDevices.add(dev)
            }
        }
        return filterDevices
    }
}
