/*
 * Operations for starting, stopping and running task state checks, plus teardown.
 */
package com.calverex.fitmentsdk.free.api.core

import com.calverex.fitmentsdk.free.api.call.TaskStateCheckCall

interface ITaskStateCheckTimer {

     fun startStateCheck(checkCall: TaskStateCheckCall?)
     fun stopStateCheck()
     fun checkTaskState(recordId: String)
     fun onDestroy()
}
