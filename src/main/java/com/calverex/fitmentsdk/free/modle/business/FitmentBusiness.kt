/*
 * Wraps the construction-task cloud APIs as a Business subclass. Each request method builds an
 * ApiParams with an API name and version 1.0, then adds post fields. It passes the params to
 * asyncRequest with the class the response is parsed into, or to asyncArrayList for a list. Last,
 * it logs the params through FitmentLogUtil. The methods keep no state, never call one another and
 * return nothing; the caller's ResultListener is passed straight to the request call. Methods that
 * post uid need a logged-in ThingHomeSdk user.
 */
package com.calverex.fitmentsdk.free.modle.business

import android.text.TextUtils
import com.calverex.fitmentsdk.free.api.bean.DeliveryAppInfo
import com.calverex.fitmentsdk.free.api.bean.DeviceCopyStatusInfo
import com.calverex.fitmentsdk.free.api.bean.ProjectDetail
import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.fitmentsdk.free.api.bean.TaskStatus
import com.calverex.fitmentsdk.free.api.bean.TemplateChange
import com.calverex.fitmentsdk.free.api.bean.TransferInfo
import com.calverex.fitmentsdk.free.util.FitmentLogUtil
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.home.sdk.ThingHomeSdk

public class FitmentBusiness : Business() {

    /**
     * Lists the tasks of a record. The task.list API takes only recordId, and its response is
     * parsed as a ProjectDetail.
     */
    public fun getProjectDetail(
        recordId: String,
        listener: ResultListener<ProjectDetail>
    ) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.sdk.task.list",
            "1.0"
        )
        apiParams.putPostData("recordId", recordId)
        // The request is handed off before the log call, so the log records params that have
        // already been submitted.
        asyncRequest(apiParams, ProjectDetail::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * Chooses the endpoint by status. Any status other than 10, such as 3, goes to the same
     * task.detail API that getTaskDetail uses, with the same taskId and uid fields.
     */
    public fun getTaskDetailByStatus(
        taskId: String,
        taskStatus: Int,
        listener: ResultListener<TaskDetail>
    ) {
        var params: ApiParams?
        // Status 10 is served by the history detail API
        if (taskStatus == 10) {
            params = ApiParams(
                "m.industry.construction.sdk.task.history.detail",
                "1.0"
            )
        } else {
            params = ApiParams("thing.industry.construction.sdk.task.detail", "1.0")
        }

        params.putPostData("taskId", taskId)
        // Needs a logged-in user: if user is null, !! throws a NullPointerException before any
        // request is made.
        params.putPostData("uid", ThingHomeSdk.getUserInstance().user!!.uid)
        asyncRequest(params, TaskDetail::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(params)
    }


    /**
     * Sends the same request that getTaskDetailByStatus sends for any status but 10, without the
     * status check.
     */
    public fun getTaskDetail(
        taskId: String,
        listener: ResultListener<TaskDetail>
    ) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.sdk.task.detail",
            "1.0"
        )
        apiParams.putPostData("taskId", taskId)
        apiParams.putPostData("uid", ThingHomeSdk.getUserInstance().user!!.uid)
        asyncRequest(apiParams, TaskDetail::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * Unlike the other methods, this one accepts a nullable recordId and a nullable listener.
     */
    public fun getTaskStatus(
        recordId: String?,
        listener: ResultListener<TaskStatus>?
    ) {
        // A null or empty recordId returns at once: no request is sent, nothing is logged and the
        // listener is never called.
        if (TextUtils.isEmpty(recordId)) {
            return
        }
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.task.status",
            "1.0"
        )
        apiParams.putPostData("recordId", recordId)
        asyncRequest(apiParams, TaskStatus::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * 发起同步位置的请求
     */
    public fun syncPositionStatus(
        taskId: String,
        positionId: String,
        repairStatus: Int,
        copyStatus: Int,
        listener: ResultListener<Boolean>
    ) {
        val params: ApiParams = ApiParams(
            "thing.industry.construction.position.status.sync",
            "1.0"
        )

        params.putPostData("taskId", taskId)
        params.putPostData("positionId", positionId)

        // A negative status counts as absent. With repairStatus -1 and copyStatus 2, only taskId,
        // positionId and copyStatus are posted. If both are negative, only the two ids are sent.
        if (repairStatus >= 0) {
            params.putPostData("repairStatus", repairStatus)
        }

        if (copyStatus >= 0) {
            params.putPostData("copyStatus", copyStatus)
        }

        asyncRequest(params, Boolean::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(params)
    }

    /**
     * Posts the pair fromStatus and toStatus for one task. Neither value is checked or filtered
     * here, unlike syncPositionStatus, which drops negatives.
     */
    public fun syncTaskStatus(
        taskId: String, fromStatus: Int,
        toStatus: Int, listener: ResultListener<Boolean>
    ) {
        val params: ApiParams = ApiParams(
            "thing.industry.construction.sdk.task.sync.status",
            "1.0"
        )

        params.putPostData("taskId", taskId)
        params.putPostData("fromStatus", fromStatus)
        params.putPostData("toStatus", toStatus)

        asyncRequest(params, Boolean::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(params)
    }

    /**
     * Posts the id of the device being replaced, the id of its replacement and the position within
     * the task; the result is parsed as a Boolean.
     */
    public fun replaceDevice(
        taskId: String,
        orginDeviceId: String, targetDeviceId: String, positionId: String,
        listener: ResultListener<Boolean>
    ) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.device.replace",
            "1.0"
        )
        apiParams.putPostData("taskId", taskId)
        apiParams.putPostData("orginDeviceId", orginDeviceId)
        apiParams.putPostData("targetDeviceId", targetDeviceId)
        apiParams.putPostData("positionId", positionId)
        asyncRequest(apiParams, Boolean::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * Queries the delivery record of a task and parses it as TransferInfo.
     */
    public fun getTransferInfo(taskId: String, listener: ResultListener<TransferInfo>) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.delivery.query",
            "1.0"
        )
        apiParams.putPostData("taskId", taskId)
        asyncRequest(apiParams, TransferInfo::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * Has the same taskId-only shape as getTransferInfo, but calls the delivery.app.query API and
     * parses a DeliveryAppInfo.
     */
    public fun getDeliveryAppInfo(taskId: String, listener: ResultListener<DeliveryAppInfo>) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.delivery.app.query",
            "1.0"
        )
        apiParams.putPostData("taskId", taskId)
        asyncRequest(apiParams, DeliveryAppInfo::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * Posts positionIds as a single string, unchanged; its format is up to the caller.
     */
    public fun pollDeviceCopyStatus(
        taskId: String, positionIds: String,
        listener: ResultListener<ArrayList<DeviceCopyStatusInfo>>
    ) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.device.poll",
            "1.0"
        )
        apiParams.putPostData("taskId", taskId)
        apiParams.putPostData("positionIds", positionIds)
        // Uses asyncArrayList instead of asyncRequest, so the listener gets an ArrayList of
        // DeviceCopyStatusInfo instead of a single object.
        asyncArrayList(apiParams, DeviceCopyStatusInfo::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * Takes the same four ids as replaceDevice, but in a different order: positionId comes second
     * here and last there. Calls that pass arguments by position must not be copied between the
     * two methods.
     */
    public fun copyDevice(
        taskId: String, positionId: String,
        orginDeviceId: String, targetDeviceId: String, listener: ResultListener<Boolean>
    ) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.device.copy",
            "1.0"
        )
        apiParams.putPostData("taskId", taskId)
        apiParams.putPostData("positionId", positionId)
        apiParams.putPostData("orginDeviceId", orginDeviceId)
        apiParams.putPostData("targetDeviceId", targetDeviceId)
        asyncRequest(apiParams, Boolean::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * Posts all seven strings as given. devId is sent under the key deviceId, and lastDeviceId and
     * lastUuid go alongside the new uuid and device.
     */
    public fun bindRoomDevice(
        uuid: String, taskId: String, devId: String,
        roomId: String, groupId: String, lastDeviceId: String, lastUuid: String,
        listener: ResultListener<Boolean>
    ) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.task.room.device.bind",
            "1.0"
        )
        apiParams.putPostData("uuid", uuid)
        apiParams.putPostData("taskId", taskId)
        apiParams.putPostData("deviceId", devId)
        apiParams.putPostData("roomId", roomId)
        apiParams.putPostData("groupId", groupId)
        apiParams.putPostData("lastDeviceId", lastDeviceId)
        apiParams.putPostData("lastUuid", lastUuid)
        asyncRequest(apiParams, Boolean::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * Unlike the other delivery calls, its response is parsed as a String.
     */
    public fun createDelivery(taskId: String, receiveAccount: String, listener: ResultListener<String>) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.delivery.create",
            "1.0"
        )
        apiParams.putPostData("taskId", taskId)
        apiParams.putPostData("receiveAccount", receiveAccount)
        asyncRequest(apiParams, String::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * Revokes by taskId alone; the String that createDelivery returns is not sent.
     */
    public fun revokeDelivery(taskId: String, listener: ResultListener<Boolean>) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.delivery.revoke",
            "1.0"
        )
        apiParams.putPostData("taskId", taskId)
        asyncRequest(apiParams, Boolean::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }


    /**
     * Posts the same taskId and receiveAccount pair as createDelivery, but to the account check
     * API, and gets a Boolean back.
     */
    public fun checkDeliveryAccount(
        taskId: String,
        receiveAccount: String, listener: ResultListener<Boolean>
    ) {
        var params: ApiParams = ApiParams(
            "m.industry.construction.delivery.account.check",
            "1.0"
        )
        params.putPostData("taskId", taskId)
        params.putPostData("receiveAccount", receiveAccount)
        asyncRequest(params, Boolean::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(params)
    }


    /**
     * Posts the account under userAccount and the code under verifyCode. sendVerifyCode takes the
     * same taskId and userAccount, without a code.
     */
    public fun checkVerifyCode(
        taskId: String, userAccount: String,
        verifyCode: String, result: ResultListener<Boolean>
    ) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.task.verifycode.check",
            "1.0"
        )
        apiParams.putPostData("taskId", taskId)
        apiParams.putPostData("userAccount", userAccount)
        apiParams.putPostData("verifyCode", verifyCode)
        asyncRequest(apiParams, Boolean::class.java, result)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    public fun sendVerifyCode(
        taskId: String, userAccount: String,
        result: ResultListener<Boolean>
    ) {
        var apiParams: ApiParams = ApiParams(
            "thing.industry.construction.task.verifycode.send",
            "1.0"
        )
        apiParams.putPostData("taskId", taskId)
        apiParams.putPostData("userAccount", userAccount)
        asyncRequest(apiParams, Boolean::class.java, result)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    /**
     * Posts only taskId to the multiconsr.deal API and parses the response as a TemplateChange.
     */
    public fun confirmTemplateChange(
        taskId: String,
        listener: ResultListener<TemplateChange>
    ) {
        val apiParams: ApiParams = ApiParams("m.industry.construction.task.multiconsr.deal", "1.0")
        apiParams.putPostData("taskId", taskId)
        asyncRequest(apiParams, TemplateChange::class.java, listener)
        FitmentLogUtil.getInstance().logRequest(apiParams)
    }

    companion object
}
