/*
 * Passes the gateway configuration list to the callback, first storing a non-empty list in the
 * DeviceLevelDataManager, which also writes it to the cache. A null or empty result is still
 * reported as success without any change. A failure passes on the response's error code and
 * message.
 */
package com.calverex.smart.activator.core.kit.network

import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

class GatewayConfigureInfoListener(
    private val callback: IResultResponse<ArrayList<CategoryLevelThirdBean>>,
    private val manager: DeviceLevelDataManager
) :
    Business.ResultListener<ArrayList<CategoryLevelThirdBean>?> {

    override fun onSuccess(
        response: BusinessResponse?,
        result: ArrayList<CategoryLevelThirdBean>?,
        api: String?
    ) {
        result?.let { response ->
            if (response.isNotEmpty()) {
                //缓存主网关配网信息
                manager.saveGatewayConfigureInfo(response)
            }
        }
        // This runs for null and empty results too, so callers must handle both cases.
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
