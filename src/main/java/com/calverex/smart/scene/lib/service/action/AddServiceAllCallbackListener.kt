package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.ServiceInfo

class AddServiceAllCallbackListener : Business.ResultListener<ArrayList<ServiceInfo>> {
    /**
     * Null by default, so a reply arriving before this is set is lost.
     */
    var callback: IResultCallback<List<ServiceInfo?>?>? = null
    override fun onFailure(
        p0: BusinessResponse?,
        p1: ArrayList<ServiceInfo>?,
        p2: String?
    ) {
        // The failure body p1 is ignored; p0 null makes both code and message null.
        callback?.onError(p0?.errorCode, p0?.errorMsg)
    }

    override fun onSuccess(
        p0: BusinessResponse?,
        p1: ArrayList<ServiceInfo>?,
        p2: String?
    ) {
        // The caller must handle a null list here, as p1 is forwarded unchecked.
        callback?.onSuccess(p1)
    }
}
