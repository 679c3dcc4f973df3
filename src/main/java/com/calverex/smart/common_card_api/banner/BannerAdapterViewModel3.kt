/*
 * Wraps each energy card event in a one-item banner list and marks it visible unless its state is
 * NONE. It ignores other event types.
 */
package com.calverex.smart.common_card_api.banner

import com.calverex.smart.common_card_api.IBannerData
import com.calverex.smart.common_card_api.IDataCallback
import com.calverex.smart.common_card_api.IDataListCallback
import com.calverex.smart.common_card_api.energy.bean.EnergyCardBean
import com.calverex.smart.common_card_api.energy.bean.EnergyState

class BannerAdapterViewModel3 : IDataCallback{
    /**
     * Assign this before the first event arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: IDataListCallback<IBannerData>
    override fun onEvent(data: Any) {
        if (data is EnergyCardBean) {
            callback.onResult(arrayListOf(data), data.energyState != EnergyState.NONE)
        }
    }
}
