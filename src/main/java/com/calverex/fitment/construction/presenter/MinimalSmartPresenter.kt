/*
 * Fetches the linkage rules of a fitment task and passes them to the smart-rules view.
 * Construction saves the task id and room dgId to MMKV storage. queryLinkageRules then calls a
 * lazily created SDK task and either shows the returned rules or clears the view and toasts the
 * error. onDestroy releases the SDK task only if a query created it.
 */
package com.calverex.fitment.construction.presenter

import android.app.Activity
import android.app.Dialog
import com.calverex.fitment.construction.ui.contract.MinimalSmartContract
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toast.ThingToast

class MinimalSmartPresenter(
    activity: Activity?,
    mTaskId: String?,
    dgId: Long,
    mView: MinimalSmartContract.IMinimalSmartView
) : BasePresenter() {

    private var progressDialog: Dialog? = null

    private val activity: Activity? = activity

    private val taskId: String? = mTaskId

    private val dgId: Long = dgId

    val view: MinimalSmartContract.IMinimalSmartView = mView

    private val fitmentTaskLazy = lazy {
        ThingFitmentSDK.newFitmentTaskInstance(taskId)
    }

    private val fitmentTask: IThingFitmentSmartTask by fitmentTaskLazy

    private var linkageRules: ArrayList<TaskLinkageRules>? = null

    private val tag = MinimalSmartPresenter::class.java.simpleName

    private var familyService: AbsFamilyService? = MicroServiceManager.getInstance()
        .findServiceByInterface(AbsFamilyService::class.java.name) as AbsFamilyService?

    init {
        // Runs on every construction, overwriting any earlier values stored under these keys.
        MMKVTool.getMMKV(activity).putString("BUNDLE_KEY_TASK_ID", mTaskId)
        MMKVTool.getMMKV(activity).putLong("BUNDLE_KEY_ROOM_DGID", dgId)
    }

    /**
     * Called without arguments, this counts as a first load and shows the loading dialog.
     */
    fun queryLinkageRules(isRefresh: Boolean = false) {
        if (!isRefresh) {
            progressDialog = ProgressUtils.showLoadingDialog(activity)
        }
        fitmentTask.quereyLinkagerule(taskId, object :
            IThingFitmentResultCallback<ArrayList<TaskLinkageRules>> {
            override fun onSuccess(result: ArrayList<TaskLinkageRules>?) {
                // The result, which may be null, is kept and passed to the view unchanged.
                linkageRules = result
                view.showLinkRules(linkageRules)
                progressDialog?.cancel()
                L.i(tag, "quereyLinkagerule:$linkageRules")
            }

            // linkageRules keeps the last successful result here; only the view is cleared.
            override fun onError(errorCode: String?, errorMessage: String?) {
                progressDialog?.cancel()
                view.clearSmartRules()
                ThingToast.d(activity, errorMessage)
                L.i(tag, "quereyLinkagerule:$errorCode $errorMessage")
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checking the lazy first avoids building an SDK task just to destroy it when no query
        // ran.
        if (fitmentTaskLazy.isInitialized()) {
            fitmentTask.onDestroy()
        }
    }

}
