/*
 * Adapts two callback-style listener interfaces to a suspended coroutine. Each factory returns a
 * listener that resumes the given continuation with a Resource: success carries the payload, and
 * failure carries the error code and message. Failures are delivered as ordinary values, never as
 * exceptions.
 */
package com.calverex.smart.fitment.ui.base.status

import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import kotlinx.coroutines.CancellableContinuation

inline fun <T> toFitmentCallback(cont: CancellableContinuation<Resource<T>>)
        : IThingFitmentResultCallback<T> {
    return object : IThingFitmentResultCallback<T> {
        override fun onError(code: String?, error: String?) {
            // isActive is false once the continuation has been resumed or cancelled, so a late or
            // repeated callback is ignored instead of resuming twice.
            if (cont.isActive) cont.resumeWith(kotlin.Result.success(Resource.error(code, error)))
        }

        override fun onSuccess(result: T?) {
            if (cont.isActive) cont.resumeWith(kotlin.Result.success(Resource.success(result)))
        }
    }
}

inline fun <T> toBusinessListener(cont: CancellableContinuation<Resource<T>>)
        : Business.ResultListener<T> {
    return object : Business.ResultListener<T> {
        override fun onFailure(response: BusinessResponse, bizObj: T?, apiName: String?) {
            if (cont.isActive) cont.resumeWith(kotlin.Result.success(Resource.error(response.errorCode, response.errorMsg)))
        }

        override fun onSuccess(response: BusinessResponse, bizObj: T?, apiName: String?) {
            if (cont.isActive) cont.resumeWith(kotlin.Result.success(Resource.success(bizObj)))
        }
    }
}
