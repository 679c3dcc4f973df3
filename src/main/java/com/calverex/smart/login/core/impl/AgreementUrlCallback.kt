/*
 * Wraps a caller's agreement callback. A successful result is first stored through
 * ThingAgreementImpl and only then forwarded, so the stored values exist before the caller's
 * onSuccess runs; errors pass straight through.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.AgreementEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

internal class AgreementUrlCallback : ILoginSdkCallback<AgreementEntity> {

    /**
     * Must be assigned before a non-null success arrives, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var agreementImpl: ThingAgreementImpl

    var callback: ILoginSdkCallback<AgreementEntity>? = null

    override fun onSuccess(result: AgreementEntity?) {
        result?.let {
            agreementImpl.saveAgreementConfig(it)
        }
        callback?.onSuccess(result)
    }

    override fun onError(e: ThingLoginSdkException) {
        callback?.onError(e)
    }
}
