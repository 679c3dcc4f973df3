/*
 * Hands out a new SDK task data instance on each call, usable wherever a function value is
 * expected.
 */
package com.calverex.fitment.free.ui.model

import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData

internal object FitmentTaskDataProvider : () -> IThingFitmentTaskData {
    override fun invoke(): IThingFitmentTaskData {
        return ThingFitmentSDK.newFitmentTaskDataInstance()
    }

}
