package com.calverex.smart.sassactivator.accesscontrol.busniess

import com.calverex.smart.interior.config.bean.ConfigDevResp
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataCallBack
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataInstance
import com.calverex.smart.sassactivator.accesscontrol.data.ThingAIPadActivatorBuilder

/**
 * AI pad: the builder's ssid holds the pairing token and its token the task id; the data
 * instance's getConfigDevice names the devices that came in with that token.
 */
class TuyaAIPadConfigImpl(builder: ThingAIPadActivatorBuilder) : BaseQrCodeConfig(builder) {

    override fun query(instance: AbsDataInstance) {
        instance.getConfigDevice(builder.ssid, builder.token, object : AbsDataCallBack<ConfigDevResp>() {
            override fun onSuccess(data: ConfigDevResp?) {
                val device = data?.successDevices?.firstOrNull() ?: return
                onDevice(device.id, null)
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                onQueryError(errorCode, errorMsg)
            }
        })
    }
}
