package com.calverex.smart.personal.core

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.personal.core.business.ParentAuthorizeInfo
import com.calverex.smart.scene.api.IResultCallback

/** The debug language switch's requests. */
class DebugLangBusiness : Business()

/** Whether the parent's authorization is to be shown; a missing answer counts as no. */
internal class ShowParentAuthorizeCallback(private val callback: IResultCallback<Boolean>) :
    Business.ResultListener<ParentAuthorizeInfo?> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: ParentAuthorizeInfo?, apiName: String?) {
        callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ParentAuthorizeInfo?, apiName: String?) {
        callback.onSuccess(bizResult?.showAuthorize ?: false)
    }
}
