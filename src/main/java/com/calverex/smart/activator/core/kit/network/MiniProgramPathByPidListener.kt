/*
 * Passes a non-empty list of LinkModeMiniProgramBean to the callback and turns a null or empty
 * result into an error, so a success always carries at least one item. A network failure passes on
 * the response's error code and message, which are null when the response is null.
 */
package com.calverex.smart.activator.core.kit.network

import com.calverex.smart.activator.core.kit.bean.LinkModeMiniProgramBean
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

class MiniProgramPathByPidListener(
    private val callback: IResultResponse<ArrayList<LinkModeMiniProgramBean>>
) : Business.ResultListener<ArrayList<LinkModeMiniProgramBean>?> {

    override fun onSuccess(
        response: BusinessResponse?,
        result: ArrayList<LinkModeMiniProgramBean>?,
        api: String?
    ) {
        result?.let { response ->
            if (response.isNotEmpty()) {
                callback.onSuccess(response)
            } else {
                // Empty and null results give the same error text for both code and message, so a
                // caller cannot tell them apart.
                callback.onError("callback data empty", "callback data empty")
            }
        } ?: callback.onError("callback data empty", "callback data empty")
    }

    override fun onFailure(
        response: BusinessResponse?,
        result: ArrayList<LinkModeMiniProgramBean>?,
        api: String?
    ) {
        callback.onError(response?.errorCode, response?.errorMsg)
    }
}
