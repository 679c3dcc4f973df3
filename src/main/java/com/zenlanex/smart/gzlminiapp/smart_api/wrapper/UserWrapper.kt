package com.zenlanex.smart.gzlminiapp.smart_api.wrapper

import com.calverex.smart.home.sdk.ThingHomeSdk

/**
 * The logged-in user of the host.
 */
interface UserWrapper {

    fun getUid(): String? = ThingHomeSdk.getUserInstance()?.getUser()?.getUid()
}
