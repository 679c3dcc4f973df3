/*
 * Task-level device access that also carries the state-check timer operations it inherits.
 */
package com.calverex.fitmentsdk.free.api.core

import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.api.call.TaskDeviceChangeCall

interface ITaskCore : ITaskStateCheckTimer {
    /**
     * Accepts null.
     */
    fun registerDeviceChangeCall(taskDevicesCall: TaskDeviceChangeCall?)
    fun getGroupDeviceList(groupId: Long, call: ResultCall<List<FitmentDevice?>?>)
}
