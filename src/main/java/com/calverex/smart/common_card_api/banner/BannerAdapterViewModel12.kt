/*
 * Wraps each gateway card event in a one-item banner list and marks it visible unless its status
 * is HIDE. It ignores other event types.
 */
package com.calverex.smart.common_card_api.banner

import com.calverex.smart.common_card_api.IBannerData
import com.calverex.smart.common_card_api.IDataCallback
import com.calverex.smart.common_card_api.IDataListCallback
import com.calverex.smart.common_card_api.gateway.bean.GateWayCardBean
import com.calverex.smart.common_card_api.gateway.bean.GateWayCardStatus

class BannerAdapterViewModel12 : IDataCallback {
    /**
     * Assign this before the first event arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: IDataListCallback<IBannerData>
    override fun onEvent(data: Any) {
        if (data is GateWayCardBean) {
            callback.onResult(arrayListOf(data), data.gateWayCardStatus != GateWayCardStatus.HIDE)
        }
    }
}
