/*
 * Handles responses from the getExtendListV2 request and behaves exactly like
 * ExtendListCallbackListener. On failure it forwards only the error code and message, on success
 * it forwards the list, and a null bizResponse gives a null code and message.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.ext.ExtendItem

class ExtendListV2CallbackListener : Business.ResultListener<ArrayList<ExtendItem>> {
    /**
     * ActionService sets this before starting the request; while it is null, responses are
     * dropped.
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
