package com.calverex.smart.login.skt.proxy

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingUser

/**
 * The user SDK as the login APIs reach it.
 */
class UserProxy private constructor() {
    fun getUser(): IThingUser? = ThingHomeSdk.getUserInstance()

    fun getThingUser(): IThingUser? = getUser()

    companion object {
        private val INSTANCE = UserProxy()

        @JvmStatic
        fun getInstance(): UserProxy = INSTANCE
    }
}
