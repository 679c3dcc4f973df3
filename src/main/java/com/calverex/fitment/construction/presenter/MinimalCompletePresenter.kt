/*
 * Sets up the task-detail presenter for a limited fitment task: it keeps the view, activity, task
 * id and dgId, looks up the family service by interface name, and creates the SDK task object for
 * taskId.
 */
package com.calverex.fitment.construction.presenter

import android.app.Activity
import com.calverex.fitment.free.ui.contract.LimitTaskContract
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.commonbiz.api.family.AbsFamilyService

class MinimalCompletePresenter(
    context: Activity?,
    mView: LimitTaskContract.ITaskDetailView?,
    taskId: String?,
    dgId: Long
) : LimitTaskContract.ITaskPresenter() {
    private var view: LimitTaskContract.ITaskDetailView? = mView
    private var activity: Activity? = context
    private var taskId: String? = taskId
    private var dgId: Long = dgId
    private val TAG = "LimitTaskPresenter"


    private var familyService: AbsFamilyService? =
        MicroServiceManager.getInstance().findServiceByInterface(
            AbsFamilyService::class.java.getName()
        )

    private var smartTask: IThingFitmentSmartTask? = null

    /**
     * Property initializers run first in declaration order, so this.taskId already holds the
     * constructor value here.
     */
    init {
        smartTask = ThingFitmentSDK.newFitmentTaskInstance(this.taskId)
    }


}
