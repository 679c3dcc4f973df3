package com.calverex.smart.sassactivator.accesscontrol.busniess

import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceConfigResultBean
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataCallBack
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataInstance
import com.calverex.smart.sassactivator.accesscontrol.data.ThingAIPadActivatorBuilder

/**
 * Visible entrance (old API): the builder's password holds the device uuid and its token the task
 * id; getVisibleEntranceConfigResult names the device once it is bound.
 */
open class TuyaVisibleEntranceConfigImpl(builder: ThingAIPadActivatorBuilder) : BaseQrCodeConfig(builder) {

    override fun query(instance: AbsDataInstance) {
        instance.getVisibleEntranceConfigResult(builder.password, builder.token,
            object : AbsDataCallBack<VisibleEntranceConfigResultBean>() {
                override fun onSuccess(data: VisibleEntranceConfigResultBean?) {
                    if (data != null && data.isSuccess) {
                        onDevice(data.devId, null)
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    onQueryError(errorCode, errorMsg)
                }
            })
    }
}
