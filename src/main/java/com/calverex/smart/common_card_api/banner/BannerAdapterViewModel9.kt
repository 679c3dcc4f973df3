/*
 * Turns normal card events into one-item banner results and can also hide the card when the device
 * data reports no devices.
 */
package com.calverex.smart.common_card_api.banner

import com.calverex.smart.common.ktx.serviceOf
import com.calverex.smart.common_card_api.IBannerData
import com.calverex.smart.common_card_api.IDataCallback
import com.calverex.smart.common_card_api.IDataListCallback
import com.calverex.smart.common_card_api.normal.bean.NormalCardBean
import com.calverex.smart.common_card_api.normal.bean.NormalCardState
import com.calverex.smart.device.list.api.service.AbsDeviceDataService

class BannerAdapterViewModel9 : IDataCallback {
    /**
     * Only true turns on the device check; null and false both skip it.
     */
    var deviceFilterEnabled: Boolean? = null
    lateinit var callback: IDataListCallback<IBannerData>
    override fun onEvent(data: Any) {

        if (data is NormalCardBean){
            if(deviceFilterEnabled == true){
                val dataService = serviceOf<AbsDeviceDataService>()
                // A missing service or data API counts as zero devices. For example, with
                // filtering on, a count of 0 yields false even when the state is not HIDE.
                val deviceCount = dataService?.getDeviceDataApi()?.deviceCount() ?: 0
                callback.onResult(arrayListOf(data), data.state != NormalCardState.HIDE && deviceCount > 0)
            }else{
                callback.onResult(arrayListOf(data), data.state != NormalCardState.HIDE)
            }
        }else{
            // Unlike its sibling view models, this one answers every other event type with an
            // empty, not-visible result instead of ignoring it.
            callback.onResult(arrayListOf(),false)
        }
    }

}
