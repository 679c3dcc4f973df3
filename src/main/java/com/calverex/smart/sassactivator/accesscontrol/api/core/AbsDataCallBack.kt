/*
 * Callback base for data requests, with empty hooks so a subclass overrides only the outcomes it
 * needs.
 */
package com.calverex.smart.sassactivator.accesscontrol.api.core

import com.calverex.smart.android.network.http.BusinessResponse

abstract class AbsDataCallBack<T> {

    open fun onSuccessWithResponse(data: T?, bizResponse: BusinessResponse?) {

    }

    open fun onSuccess(data: T?) {}

    open fun onFailure(errorCode: String?, errorMsg: String?) {}
}
