/*
 * Wraps the listener-based repair-task requests of FitmentBusiness (verify codes, status sync,
 * device replace and copy, copy-status polling) in ResultCall callbacks. Each method passes its
 * arguments unchanged to one FitmentBusiness call, along with an anonymous
 * Business.ResultListener. Both listener paths log the raw BusinessResponse first. They then
 * either deliver a non-null result through onSuccess or call onError with the response's message
 * and code, using empty strings where the response or field is null. The only shared state is the
 * single FitmentBusiness instance, and this class enforces no order of calls.
 */
package com.calverex.fitmentsdk.free.usecase

import com.calverex.fitmentsdk.free.api.bean.DeviceCopyStatusInfo
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.modle.business.FitmentBusiness
import com.calverex.fitmentsdk.free.usecase.standard.IRepairUseCase
import com.calverex.fitmentsdk.free.util.FitmentLogUtil
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import java.util.ArrayList

class RepairUserCase : IRepairUseCase {
    /**
     * All six methods send their requests through this one instance, created with the use case.
     */
    private val business = FitmentBusiness()

    override fun sendTaskVerifyCode(taskId: String, userAccount: String, call: ResultCall<Boolean>) {
        business.sendVerifyCode(taskId, userAccount, object : Business.ResultListener<Boolean>{
            override fun onFailure(businessResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(businessResponse)
                // A failure with no response object reaches the caller as onError("", ""), so an
                // empty code should not be read as a specific server error.
                call.onError(
                    businessResponse?.errorMsg ?: "" ,
                    businessResponse?.errorCode ?: "")
            }

            override fun onSuccess(businessResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(businessResponse)
                // A success callback without a result is still reported as an error, using
                // whatever message and code the response carries.
                if (result != null){
                    // A false value is delivered through onSuccess, not onError, so the caller
                    // must check the Boolean to tell whether the code was accepted.
                    call.onSuccess(result)
                }else{
                    call.onError(
                        businessResponse?.errorMsg ?: "" ,
                        businessResponse?.errorCode ?: "")
                }
            }

        })
    }

    /**
     * Takes the same route as sendTaskVerifyCode, and adds the user-entered code to the request.
     */
    override fun checkTaskVerifyCode(taskId: String, userAccount: String, verifyCode: String, call: ResultCall<Boolean>) {
        business.checkVerifyCode(taskId, userAccount, verifyCode, object : Business.ResultListener<Boolean>{
            override fun onFailure(businessResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(businessResponse)
                call.onError(
                    businessResponse?.errorMsg ?: "" ,
                    businessResponse?.errorCode ?: "")
            }

            override fun onSuccess(businessResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(businessResponse)
                if (result != null){
                    // A rejected code that comes back as a false result arrives here as
                    // onSuccess(false).
                    call.onSuccess(result)
                }else{
                    call.onError(
                        businessResponse?.errorMsg ?: "" ,
                        businessResponse?.errorCode ?: "")
                }
            }

        })
    }

    /**
     * repairStatus and copyStatus are forwarded as raw Ints with no range check in this class.
     */
    override fun syncStatus(taskId: String, positionId: String, repairStatus: Int, copyStatus: Int, call: ResultCall<Boolean>) {
        business.syncPositionStatus(taskId, positionId, repairStatus, copyStatus, object : Business.ResultListener<Boolean>{
            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(response)
                call.onError(
                    response?.errorMsg ?: "" ,
                    response?.errorCode ?: "")
            }

            override fun onSuccess(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(response)
                // Null is the only value turned into an error; any Boolean, true or false, counts
                // as success.
                if (result != null){
                    call.onSuccess(result)
                }else{
                    call.onError(
                        response?.errorMsg ?: "" ,
                        response?.errorCode ?: "")
                }
            }

        })
    }

    /**
     * Here positionId comes last, while copyDevice takes it second, so callers must follow each
     * signature's own order.
     */
    override fun replaceDevice(taskId: String, orginDeviceId: String, targetDeviceId: String, positionId: String, call: ResultCall<Boolean>) {
        business.replaceDevice(taskId, orginDeviceId, targetDeviceId, positionId, object : Business.ResultListener<Boolean>{
            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(response)
                call.onError(
                    response?.errorMsg ?: "" ,
                    response?.errorCode ?: "")
            }

            override fun onSuccess(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(response)
                if (result != null){
                    call.onSuccess(result)
                }else{
                    call.onError(
                        response?.errorMsg ?: "" ,
                        response?.errorCode ?: "")
                }
            }

        })
    }

    /**
     * positionIds is one String passed through as-is; this class does not split or validate it.
     */
    override fun pollDevice(taskId: String, positionIds: String, call: ResultCall<ArrayList<DeviceCopyStatusInfo>>) {
        business.pollDeviceCopyStatus(taskId, positionIds, object : Business.ResultListener<ArrayList<DeviceCopyStatusInfo>>{
            override fun onFailure(response: BusinessResponse?, result: ArrayList<DeviceCopyStatusInfo>?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(response)
                call.onError(
                    response?.errorMsg ?: "" ,
                    response?.errorCode ?: "")
            }

            override fun onSuccess(response: BusinessResponse?, result: ArrayList<DeviceCopyStatusInfo>?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(response)
                // An empty list is a success. Only a null list becomes onError, so callers polling
                // for progress must handle zero entries.
                if (result != null){
                    call.onSuccess(result)
                }else{
                    call.onError(
                        response?.errorMsg ?: "" ,
                        response?.errorCode ?: "")
                }
            }
        })
    }

    /**
     * The argument order matches the FitmentBusiness.copyDevice call below, with positionId before
     * the two device ids.
     */
    override fun copyDevice(taskId: String, positionId: String, orginDeviceId: String, targetDeviceId: String, call: ResultCall<Boolean>) {
        business.copyDevice(taskId, positionId, orginDeviceId, targetDeviceId, object : Business.ResultListener<Boolean>{
            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(response)
                call.onError(
                    response?.errorMsg ?: "" ,
                    response?.errorCode ?: "")
            }

            override fun onSuccess(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                FitmentLogUtil.getInstance().logResponse(response)
                // As in the other methods, a missing result becomes onError, with empty strings if
                // the response has no message or code.
                if (result != null){
                    call.onSuccess(result)
                }else{
                    call.onError(
                        response?.errorMsg ?: "" ,
                        response?.errorCode ?: "")
                }
            }
        })
    }

}
