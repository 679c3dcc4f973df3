package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.LinkLightScene

class LinkShowLightSceneCallbackListener : Business.ResultListener<ArrayList<LinkLightScene>> {
    /**
     * Unlike the other list listeners, the caller receives the ArrayList type itself.
     */
    var callback: IResultCallback<ArrayList<LinkLightScene>?>? = null
    override fun onFailure(
        p0: BusinessResponse?,
        p1: ArrayList<LinkLightScene>?,
        p2: String?
    ) {
        // A missing p0 yields a null code and message rather than an exception.
        callback?.onError(p0?.errorCode, p0?.errorMsg)
    }

    override fun onSuccess(
        p0: BusinessResponse?,
        p1: ArrayList<LinkLightScene>?,
        p2: String?
    ) {
        // p1 is handed over as received, null included.
        callback?.onSuccess(p1)
    }
}
