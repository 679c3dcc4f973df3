/*
 * Contract for a compliance customization: it accepts the current user, which may be null, and may
 * return no profile network interceptor.
 */
package com.calverex.saas.os.custom.api.compliance

import com.calverex.safety.compliance.base.api.IProfileNetInterceptor
import com.calverex.smart.android.user.bean.User

interface ComplianceSaaSApi {
    fun updateUser(user : User?)
    fun getProfileInterceptor() : IProfileNetInterceptor?

    /**
     * 是否启用合规
     * @return true:启用合规 false:不启用合规
     */
    fun isComplianceEnabled() : Boolean
}
