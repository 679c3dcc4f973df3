/*
 * Login configuration holder that captures the application from ThingSdk once, when it is
 * constructed.
 */
package com.calverex.smart.login.core.impl

import android.app.Application
import com.calverex.smart.login.core.api.IThingLoginConfig
import com.calverex.smart.sdk.ThingSdk

/**
 * <p>
 * 登录相关配置
 * </p>
 *
 */
internal class ThingLoginConfigImpl : IThingLoginConfig {

    private val application: Application = ThingSdk.getApplication()
}
