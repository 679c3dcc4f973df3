/*
 * Sends the parent-authorization info request as an asynchronous, session-bound API call at
 * version "1.0", parsing the reply into ParentAuthorizeInfo for the listener.
 */
package com.calverex.smart.personal.core.business

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingApiParams

class ParentCertificationBusiness : Business() {

    fun queryParentAuthorizeInfo(callback: ResultListener<ParentAuthorizeInfo?>) {
        val apiParams: ThingApiParams = ApiParams("m.life.user.parent.authorization.info", "1.0")
        // Requires a logged-in session for this request.
        apiParams.sessionRequire = true
        asyncRequest(apiParams, ParentAuthorizeInfo::class.java, callback)
    }
}
