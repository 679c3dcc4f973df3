/*
 * Exposes triggering a task's linkage rule to the UI as LiveData. The task id and linkage rules
 * are read from saved state keys, and the SDK task object is created lazily, bound to that id. A
 * trigger call emits a loading state first, then the result that the SDK callback delivers.
 */
package com.calverex.fitment.free.ui.model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.smart.fitment.ui.base.status.Resource
import com.calverex.smart.fitment.ui.base.status.toFitmentCallback
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

class NetRoomSceneViewModel(application: Application, saveStateHandle: SavedStateHandle) :
        BaseViewModel(application,saveStateHandle){


    /**
     * 任务id
     */
    val taskId: String? =
        saveStateHandle["BUNDLE_KEY_TASK_ID"]

    /**
     * 联动规则数据
     */
    private val linkageRules: TaskLinkageRules? = saveStateHandle["scene"]

    private val mFitmentTaskData: IThingFitmentTaskData by lazy {
        ThingFitmentSDK.newFitmentTaskDataInstance()
    }

    /**
     * Built on first use, with the saved-state taskId, which may be null.
     */
    private val mFitmentTaskAction: IThingFitmentSmartTask by lazy {
        ThingFitmentSDK.newFitmentTaskInstance(taskId)
    }

    /**
     * 触发规则
     */
    fun triggerLinkagerule(taskId: String, linkageId: String): LiveData<Resource<Boolean>> =
        liveData<Resource<Boolean>> {
            // Loading is emitted before the SDK call starts.
            emit(Resource.loading())
            emit(awaitTriggerLinkagerule(taskId, linkageId))
        }

    /**
     * Turns the callback-based SDK call into a suspend call. The coroutine stays suspended until
     * toFitmentCallback resumes the continuation with a Resource.
     */
    private suspend fun awaitTriggerLinkagerule(
            taskId: String,
            linkageId: String
    ): Resource<Boolean> =
        suspendCancellableCoroutine { cont ->
            mFitmentTaskAction.triggerLinkagerule(
                taskId,
                linkageId,
                toFitmentCallback(cont)
            )
        }


}
