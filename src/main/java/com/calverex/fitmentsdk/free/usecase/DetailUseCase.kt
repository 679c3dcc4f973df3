/*
 * Wraps FitmentBusiness network calls for task, project, room-binding and template checks, and
 * turns each Business.ResultListener callback into a ResultCall callback. Every handler logs the
 * response first, then forwards either the result or the response's error message and code. A null
 * response makes both the message and the code empty strings. A successful response with a null
 * result is reported through onError, so onSuccess never gets null. checkTemplateChanged is the
 * only method that changes the result: it passes on a single flag from the TemplateChange instead
 * of the whole object.
 */
package com.calverex.fitmentsdk.free.usecase

import com.calverex.fitmentsdk.free.api.bean.ProjectDetail
import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.fitmentsdk.free.api.bean.TemplateChange
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.modle.business.FitmentBusiness
import com.calverex.fitmentsdk.free.usecase.standard.IDetailUseCase
import com.calverex.fitmentsdk.free.util.FitmentLogUtil
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

/**
 *
 * 工程详情的 UseCase
 *
 */
class DetailUseCase : IDetailUseCase {

  /**
   * One FitmentBusiness is created per DetailUseCase and shared by all its methods; each call
   * passes its own anonymous listener, so no per-request state is kept in this class.
   */
  private val business: FitmentBusiness = FitmentBusiness()


  /**
   * 获取单个工程详情
   *
   * @param taskId 工程id
   * @param call 获取回调
   */
  override fun getTaskDetail(taskId: String, call: ResultCall<TaskDetail>) {
    // Logging runs before the caller's callback in both branches, so a response is logged even if
    // the callback later throws.
    business.getTaskDetail(taskId, object : Business.ResultListener<TaskDetail> {
      override fun onFailure(response: BusinessResponse?, result: TaskDetail?, apiName: String?) {
        FitmentLogUtil.getInstance().logResponse(response)
        // With a null response the caller receives onError("", ""), never null strings.
        call.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
      }

      override fun onSuccess(response: BusinessResponse?, result: TaskDetail?, apiName: String?) {
        FitmentLogUtil.getInstance().logResponse(response)
        // A success whose result is null is downgraded to onError with whatever message and code
        // the response carries.
        if (result != null) {
          call.onSuccess(result)
        } else {
          call.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
        }
      }
    })
  }

  /**
   * 绑定设备到房间
   * @param uuid 工程uuid
   * @param taskId 工程id
   * @param devId 设备id
   * @param roomId 房间id
   * @param groupId 分组id
   * @param lastDeviceId 上一个设备id
   * @param lastUuid 上一个uuid
   * @param call 结果回调
   */
  override fun bindRoom(
    uuid: String,
    taskId: String,
    devId: String,
    roomId: String,
    groupId: String,
    lastDeviceId: String,
    lastUuid: String,
    call: ResultCall<Boolean>
  ) {
    // All seven ids are Strings forwarded in parameter order, so swapping two of them here would
    // still compile but send ids to the wrong fields.
    business.bindRoomDevice(
      uuid, taskId, devId, roomId, groupId, lastDeviceId, lastUuid,
      object : Business.ResultListener<Boolean> {
        override fun onFailure(
          response: BusinessResponse?,
          result: Boolean?,
          apiName: String?
        ) {
          FitmentLogUtil.getInstance().logResponse(response)
          call.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
        }

        override fun onSuccess(response: BusinessResponse?, result: Boolean?, apiName: String?) {
          FitmentLogUtil.getInstance().logResponse(response)
          // Only a null Boolean counts as an error; a false result is still delivered through
          // onSuccess(false).
          if (result != null) {
            call.onSuccess(result)
          } else {
            call.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
          }
        }

      })
  }

  /**
   * : 判断当前模版是否更变
   * @param taskId : 工程id
   * @param call : 结果回调
   */
  override fun checkTemplateChanged(taskId: String, call: ResultCall<Boolean>) {
    // The backend replies with a TemplateChange, but the caller's ResultCall is typed Boolean and
    // receives only isDealMutlConsrStatus; all other fields are dropped.
    business.confirmTemplateChange(taskId, object : Business.ResultListener<TemplateChange> {
      override fun onFailure(
        response: BusinessResponse?,
        bizResult: TemplateChange?,
        apiName: String?
      ) {
        FitmentLogUtil.getInstance().logResponse(response)
        call.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
      }

      override fun onSuccess(
        response: BusinessResponse?,
        result: TemplateChange?,
        apiName: String?
      ) {
        FitmentLogUtil.getInstance().logResponse(response)
        if (result != null) {
          // For example, a TemplateChange whose flag is true reaches the caller as
          // onSuccess(true).
          call.onSuccess(result.isDealMutlConsrStatus)
        } else {
          call.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
        }
      }

    })
  }

  /**
   * 获取单个工程详情
   *
   * @param taskId 工程id
   * @param taskStatus 工程状态
   * @param call 获取回调
   */
  override fun getTaskDetail(
    taskId: String,
    taskStatus: Int,
    call: ResultCall<TaskDetail>
  ) {
    // This overload calls getTaskDetailByStatus and passes taskStatus unchanged, with the same
    // log-then-forward handling as the single-argument getTaskDetail.
    business.getTaskDetailByStatus(taskId, taskStatus, object : Business.ResultListener<TaskDetail> {
      override fun onFailure(response: BusinessResponse?, result: TaskDetail?, apiName: String?) {
        FitmentLogUtil.getInstance().logResponse(response)
        call.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
      }

      override fun onSuccess(response: BusinessResponse?, result: TaskDetail?, apiName: String?) {
        FitmentLogUtil.getInstance().logResponse(response)
        if (result != null) {
          call.onSuccess(result)
        } else {
          call.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
        }
      }
    })
  }

  /**
   * 获取项目详情
   *
   * @param recordId 项目Id
   * @param call 获取回调
   */
  override fun getProjectDetail(recordId: String, call: ResultCall<ProjectDetail>) {
    // recordId is forwarded as is, and the null-result check works the same way as in the task
    // methods.
    business.getProjectDetail(recordId, object : Business.ResultListener<ProjectDetail> {
      override fun onFailure(
        response: BusinessResponse?,
        result: ProjectDetail?,
        apiName: String?
      ) {
        FitmentLogUtil.getInstance().logResponse(response)
        call.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
      }

      override fun onSuccess(
        response: BusinessResponse?,
        result: ProjectDetail?,
        apiName: String?
      ) {
        FitmentLogUtil.getInstance().logResponse(response)
        if (result != null) {
          call.onSuccess(result)
        } else {
          call.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
        }
      }
    })
  }
}
