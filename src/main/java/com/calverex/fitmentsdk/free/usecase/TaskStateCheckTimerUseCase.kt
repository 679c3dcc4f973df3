/*
 * Polls the status of one task record on a fixed 30-second interval and reports a boolean to a
 * TaskStateCheckCall. startStateCheck only stores the callback, checkTaskState sets the record id
 * and restarts the timer, and stopStateCheck cancels it. onDestroy completes the callback, cancels
 * the timer and destroys the business object.
 */
package com.calverex.fitmentsdk.free.usecase

import android.os.CountDownTimer
import com.calverex.fitmentsdk.free.api.bean.TaskStatus
import com.calverex.fitmentsdk.free.api.call.TaskStateCheckCall
import com.calverex.fitmentsdk.free.api.core.ITaskStateCheckTimer
import com.calverex.fitmentsdk.free.modle.business.FitmentBusiness
import com.calverex.fitmentsdk.free.util.FitmentLogUtil
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

class TaskStateCheckTimerUseCase : ITaskStateCheckTimer {
    private var recordId: String? = null
    private var checkCall: TaskStateCheckCall? = null
    private val fitmentBusiness = FitmentBusiness()
    /**
     * Read only once, when the timer is first built; changing it afterwards would not alter the
     * tick period.
     */
    private var intervalMillis = 30 * 1000L

    // Never finishes on its own; queries the task status on every tick until cancelled
    private val countDownTimerLazy = lazy {
        // A duration of Long.MAX_VALUE means the timer never finishes on its own. Android's
        // CountDownTimer fires onTick right at start, so the first query is immediate.
        object : CountDownTimer(Long.MAX_VALUE, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // recordId is read at each tick, so a null id skips that tick's query.
                recordId?.let {
                    fitmentBusiness.getTaskStatus(it,object : Business.ResultListener<TaskStatus> {
                        override fun onFailure(
                            businessResponse: BusinessResponse?,
                            result: TaskStatus?,
                            apiName: String?,
                        ) {
                            // Failures are only logged; checkCall is not told.
                            FitmentLogUtil.getInstance().logResponse(businessResponse)
                        }

                        override fun onSuccess(
                            businessResponse: BusinessResponse?,
                            result: TaskStatus?,
                            apiName: String?,
                        ) {
                            FitmentLogUtil.getInstance().logResponse(businessResponse)
                            checkCall?.let { check ->
                                if (result == null) {
                                    check.onResult(false)
                                } else {
                                    when(result.status) {
                                        // A status of 0 or 9 reports false; any other value,
                                        // including an unexpected one, reports true.
                                        0, 9 -> {
                                            check.onResult(false)
                                        }

                                        else -> {
                                            check.onResult(true)
                                        }
                                    }
                                }

                            }


                        }
                    })
                }
            }

            override fun onFinish() {}
        }
    }

    private val countDownTimer: CountDownTimer
        get() = countDownTimerLazy.value

    /**
     * Replacing the callback also redirects responses that arrive later, since the listener reads
     * checkCall when it runs.
     */
    override fun startStateCheck(checkCall: TaskStateCheckCall?) {
        this.checkCall = checkCall
    }

    override fun stopStateCheck() {
        countDownTimer.cancel()
    }

    override fun checkTaskState(recordId: String) {
        this.recordId = recordId
        // Cancelling before starting drops the old run's pending ticks, so the new id is queried
        // at once, e.g. with nothing carried over from a run that was 20 s into its 30 s wait.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    override fun onDestroy() {
        // onComplete is called before the timer is cancelled, and checkCall is not cleared
        // afterwards.
        checkCall?.onComplete()
        countDownTimer.cancel()
        fitmentBusiness.onDestroy()
    }


}
