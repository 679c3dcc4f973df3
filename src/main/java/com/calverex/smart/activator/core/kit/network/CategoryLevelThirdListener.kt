/*
 * Adapts a Business.ResultListener for a list of CategoryLevelThirdBean to an IResultResponse
 * callback. A success passes the list on unchanged, even when it is null. A failure passes on the
 * response's error code and message, and both are null when the response is null.
 */
package com.calverex.smart.activator.core.kit.network

import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

class CategoryLevelThirdListener(
    private val callback: IResultResponse<ArrayList<CategoryLevelThirdBean>>
) : Business.ResultListener<ArrayList<CategoryLevelThirdBean>?> {

    override fun onSuccess(
        response: BusinessResponse?,
        result: ArrayList<CategoryLevelThirdBean>?,
        api: String?
    ) {
        callback.onSuccess(result)
    }

    override fun onFailure(
        response: BusinessResponse?,
        bizResult: ArrayList<CategoryLevelThirdBean>?,
        apiName: String?
    ) {
        callback.onError(response?.errorCode, response?.errorMsg)
    }
}
