/*
 * Each call fetches the SDK user manager from ThingHomeSdk anew; nothing is cached here.
 */
package com.calverex.smart.login.core.proxy

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingUser

internal object UserProxy {
    @JvmStatic
    fun getUserManager(): IThingUser = ThingHomeSdk.getUserInstance()
}
