/*
 * Declares the personal center's core contracts. A configuration core gives yes/no switches, LINE
 * Notify settings and an async parental-authorization query. A privacy core runs callback-based
 * requests, and three more interfaces declare no members.
 */
package com.calverex.smart.personal.core.api

import com.calverex.smart.android.network.Business
import com.calverex.smart.personal.core.bean.PrivacyBean
import com.calverex.smart.scene.api.IResultCallback

/** The personal center's switches, from the app package's configuration. */
interface IPersonalConfigCore {
    fun isPrivacyWithdrawEnabled(): Boolean

    fun isChildPrivacyEnabled(): Boolean

    fun isThirdSdkEnabled(): Boolean

    fun isDataAnalysisChecked(): Boolean

    fun isPersonalizedPushChecked(): Boolean

    fun isOnlineCustomerServiceSupported(): Boolean

    fun isPersonInfoExportShown(): Boolean

    /**
     * Unlike the switches above, this answer arrives later through callback, not as a return
     * value.
     */
    fun queryParentAuthorize(callback: IResultCallback<Boolean>)

    fun isLineNotifySupported(): Boolean

    fun getLineNotifyClientId(): String

    fun getLineNotifyCallbackUrl(): String
}

interface IPersonalDiyHomeCore

interface IPersonalSettingCore

interface IPersonalServiceCore

/** Privacy state, privacy info and the personal-information export code. */
interface IPersonalPrivacyCore {
    fun queryPrivacyStatus(listener: Business.ResultListener<Boolean>?)

    fun queryPrivacyInfo(listener: Business.ResultListener<PrivacyBean>?)

    fun sendEmailCode(email: String?, listener: Business.ResultListener<Boolean>?)

    /**
     * Besides the listener it takes dismiss, a callback with no arguments and no result.
     */
    fun getInformationExportEmailCode(email: String?, listener: Business.ResultListener<Boolean>?, dismiss: () -> Unit)

    fun onDestroy()
}
