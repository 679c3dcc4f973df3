/*
 * Gives the login code the application Context and the repositories it works through.
 */
package com.calverex.smart.login.skt.impl

import android.content.Context
import com.calverex.smart.api.MicroContext
import com.calverex.smart.login.skt.data.BindRepository
import com.calverex.smart.login.skt.data.LoginRepository

internal object InternalApp {
    /**
     * This is a getter, so each read asks MicroContext again instead of holding a Context.
     */
    val CONTEXT: Context get() = MicroContext.getApplication()
}

/**
 * Makes the repositories the login APIs work through.
 */
internal object ThingLoginSdkRepositoryInitializer {
    /**
     * Each call returns a new repository.
     */
    fun getLoginRepository(context: Context): LoginRepository = LoginRepository()

    fun getBindRepository(context: Context): BindRepository = BindRepository()
}
