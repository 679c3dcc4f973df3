/*
 * Turns an ExtendItem list response into IResultCallback calls. On failure, only the response's
 * error code and message are passed on; on success, the list is passed on unchanged.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.ext.ExtendItem

class ExtendListCallbackListener : Business.ResultListener<ArrayList<ExtendItem>> {
    /**
     * While this is null, both handlers do nothing, so it must be set before the request
     * completes.
     */
    var callback: IResultCallback<List<ExtendItem?>?>? = null
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: ArrayList<ExtendItem>?,
        apiName: String?,
    ) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: ArrayList<ExtendItem>?,
        apiName: String?,
    ) {
        callback?.onSuccess(bizResult)
    }
}
