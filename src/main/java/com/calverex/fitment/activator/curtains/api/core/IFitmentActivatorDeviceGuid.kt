package com.calverex.fitment.activator.curtains.api.core

import android.content.Context
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean

/**
 * @description Fitment activates device guid-type tutorial tool.
 */
interface IFitmentActivatorDeviceGuid {

    // thirdBean: three-level category information
    // gWid: gateway id
    fun startDeviceGuid(
        context: Context,
        thirdBean: CategoryLevelThirdBean,
        gWid: String?
    )
}
